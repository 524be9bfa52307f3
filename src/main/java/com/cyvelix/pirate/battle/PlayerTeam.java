/*
 * Holds the player's side of a battle as one shared HP pool built from all fighters, plus team
 * buffs and a pending heal gathered from heart gems. Matched gems arrive through addHealWithMode:
 * heart gems grow pendingHeal through accumulateHeal, and other gems add damage to fighters of the
 * matching element through addHarm. Fighters spend their damage through attackAll,
 * restorePendingHp moves the heal into HP, and takeNpcDamage lowers the pool after buff
 * adjustments. onRoundStart checks skills, and onRoundOver ticks cooldowns and buffs and drops any
 * unused pending heal.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.pirate.battle.model.SkillTarget;
import com.cyvelix.pirate.battle.model.buff.BuffListener;
import com.cyvelix.pirate.battle.model.buff.CompositeBuff;
import com.cyvelix.pirate.skilltrigger.LowHpTrigger;
import com.cyvelix.pirate.figure.Figure;
import org.anddev.andengine.ext.DebugLog;

public class PlayerTeam extends IndexedCollection implements SkillTarget {

	/**
	 * Sum of each fighter's getAttack, which PlayerFighter returns as the figure's HP; it is fixed
	 * for the battle and caps currentHp.
	 */
	private final int maxHp;
	private int currentHp;

	/**
	 * Sum of each fighter's getInitialHp, the figure's recover value; accumulateHeal uses it as
	 * the healing base.
	 */
	private final int baseAttack;
	private int pendingHeal; // accumulated heal waiting to be restored

	private final PlayerFighter[] fighters;
	private final PlayerFighter leader;
	private final CompositeBuff buffs;

	public PlayerTeam(final Figure[] team, final Figure leader) {
		// With a leader, the array gets one extra slot and the leader sits last, after the team
		// members in their given order; without one, the array mirrors team. Either way, every
		// fighter counts toward maxHp and baseAttack.
		if (leader != null) {
			this.leader = new PlayerFighter(leader);
			this.fighters = new PlayerFighter[team.length + 1];
			for (int i = 0; i < fighters.length - 1; i++) {
				fighters[i] = new PlayerFighter(team[i]);
			}
			fighters[fighters.length - 1] = this.leader;
		} else {
			this.leader = null;
			this.fighters = new PlayerFighter[team.length];
			for (int i = 0; i < fighters.length; i++) {
				fighters[i] = new PlayerFighter(team[i]);
			}
		}

		this.maxHp = sumHp(fighters);
		this.currentHp = maxHp;
		this.baseAttack = sumAttack(fighters);

		buffs = new CompositeBuff();
	}

	private int sumHp(PlayerFighter[] team) {
		int hp = 0;
		for (int i = 0; i < team.length; i++) {
			hp += team[i].getAttack();
		}
		return hp;
	}

	private void triggerSkill(BattleManager battle, Skill skill,
			PlayerFighter fighter) {
		if (skill == null) {
			return;
		}

		// Only skills whose state is a LowHpTrigger are considered; other skills are skipped even
		// if castable.
		if (skill.getState() instanceof LowHpTrigger) {
			if (skill.getState().canCast(battle, fighter.getSkillCooldown(),
					currentHp, maxHp)) {
				skill.use(fighter, battle);
			}
		}
	}

	private int sumAttack(PlayerFighter[] team) {
		int attack = 0;
		for (int i = 0; i < team.length; i++) {
			attack += team[i].getInitialHp();
		}
		return attack;
	}

	private int calculateDamage(final int baseHarm) {
		// Example: a base of 100 with a dodge rate of -0.3 gives 70. Negative results become 0,
		// and when isImmobilized is true the damage is 0.
		int harm = (int) (baseHarm * (1 + buffs.getDodgeRate()));

		harm = (harm < 0 ? 0 : harm);
		harm = (buffs.isImmobilized() ? 0 : harm);

		if (DebugLog.enabled)
			DebugLog.debug("PlayerTeam", "计算我方收到的实际伤害:base harm is " + baseHarm + ",actual harm is " + harm);
		return harm;
	}

	@Override
	public Element getAdType() {
		return Element.NONE;
	}

	@Override
	public GemInfo getItem(int pIndex) {
		return getFighterAt(pIndex);
	}

	@Override
	public void removeBuffById(long id) {
		buffs.removeBuffById(id);
	}

	@Override
	public void addBuff(long id, GemInfo gemInfo) {
		buffs.addBuff(id, gemInfo);
	}

	public void addBuff(BuffListener listener) {
		buffs.setListener(listener);
	}

	public void restorePendingHp(BattleManager battle) {
		// Skipped when nothing is pending; otherwise the whole amount is restored once and
		// cleared, so it cannot be applied twice.
		if (pendingHeal > 0) {
			restoreHp(battle, pendingHeal);
			pendingHeal = 0;
		}
	}
	
	public void restoreHp(BattleManager battle,int hp){
		currentHp += hp;
		DebugLog.debug("PlayerTeam", "restore hp by " + hp + " to " + currentHp);
		// HP is capped at maxHp, but queueSwitch still receives the requested amount, not the
		// amount actually gained.
		if (currentHp > maxHp) {
			currentHp = maxHp;
		}
		battle.queueSwitch(currentHp,hp);
	}

	@Override
	public void recoverHp(BattleManager battle, GemInfo gemInfo, int hpValue,
			Skill skill) {
		DebugLog.debug("PlayerTeam", "recover hp by skill!");

		restoreHp(battle, hpValue);

	}

	@Override
	public void attack(BattleManager battle, GemInfo gemInfo, Element attackType, int harm,
			Skill skill) {
		DebugLog.error("PlayerTeam", "team are attacked by skill!");

		// Skill damage passes a null NPC on to takeNpcDamage.
		takeNpcDamage(battle, null, harm);
	}

	public void takeNpcDamage(BattleManager battle, NpcFighter victim,
			int damage) {
		int actualDamage = calculateDamage(damage);
		currentHp -= actualDamage;

		// HP stops at zero. The animation gets both the raw damage and the buff-adjusted damage.
		if (currentHp <= 0) {
			currentHp = 0;
		}
		DebugLog.info("PlayerTeam", "attaked by npc!harm= " + damage + "hp decrease to " + currentHp + ",npc =" + victim);
		battle.queueAttackedAnimation(victim, damage, actualDamage, currentHp);
	}

	public void attackAll(BattleManager battle, NpcTeam enemies) {
		final PlayerFighter[] fighters = getFighters();

		for (PlayerFighter cur : fighters) {
			// Every fighter attacks with the same selected index; fighters with no gathered harm
			// do nothing.
			cur.attack(battle, enemies, battle.getSelectedIndex());
		}
	}

	public void addHarm(BattleManager battle, final int[] witness, Element attackType,
			boolean isSingle) {
		DebugLog.debug("PlayerTeam", "add harm !");

		// The number of matched gems; five or more turn a matching fighter's next attack into a
		// team attack.
		final int count = witness.length;
		final PlayerFighter[] team = getFighters();

		// 分别对每个战士累加伤害
		for (int i = 0; i < team.length; i++) {
			PlayerFighter fighter = team[i];
			if (fighter == null) {
				continue;
			}
			// Only fighters whose element equals the gem's element gain damage; null slots are
			// skipped above.
			if (fighter.getAdType() == attackType) {
				if (count >= 5) {
					DebugLog.debug("PlayerTeam", "fighter team attack!");
					fighter.setTeamAttack(true);
				}
				final int fighterHarmValue = fighter.addGemHarm(count);

				// Single mode needs a non-empty witness array, since witness[0] is passed to the
				// animation.
				if (isSingle) {
					battle.playAddAndIncrease(fighter, fighterHarmValue,
							witness[0]);
				} else {
					int index = battle.getBoard().indexOf(fighter);
					battle.getScene().getBoard().getAvatar(index)
							.showHarm(fighterHarmValue);

				}

			}
		}
	}

	public void addHeal(BattleManager battle, final int[] witness, GemType gemType) {
		addHealWithMode(battle, witness, gemType, true);
	}

	public void addHealWithMode(BattleManager battle, final int[] witness, GemType gemType,
			boolean isSingle) {
		// Heart gems become pending heal; any other gem type is converted to its element and added
		// as damage.
		if (gemType == GemType.heart) {
			accumulateHeal(battle, witness, gemType, isSingle);
		} else {
			addHarm(battle, witness, gemType.getAdType(), isSingle);
		}
	}

	public boolean canTriggerSkill(Skill skill, BattleManager battle,
			PlayerFighter actor) {
		if (skill == null) {
			return false;
		}
		// canCast receives the fighter's cooldown along with the team's current and maximum HP.
		return skill.getState().canCast(battle, actor.getSkillCooldown(),
				currentHp, maxHp);
	}

	public int getPendingHeal() {
		return pendingHeal;
	}

	public PlayerFighter getFighterAt(int index) {
		return fighters[index];
	}

	@Override
	public void removeBuffByType(long buffType) {
		buffs.removeBuffByType(buffType);
	}

	public void boostPendingHeal(BattleManager battle) {
		final PlayerFighter[] team = getFighters();
		final float percent = 1.25f;

		for (PlayerFighter fighter : team) {
			// Fighters with zero harm are not boosted.
			if (fighter.getBaseHarm() > 0) {
				battle.playHarmIncrease(fighter,
						fighter.increaseHarmByPercent(percent));
			}
		}

		if (pendingHeal > 0) {
			// The compound assignment truncates: a pending heal of 150 becomes 187.
			pendingHeal *= percent;
			battle.playFlashEffect(pendingHeal);
		}
	}

	public void healFighter(BattleManager battle, int pIndex) {
		// Clears only this fighter's skill cooldown; team HP is unchanged.
		getFighterAt(pIndex).setSkillCooldown(0);

		battle.getScene().getBoard().highlightAvatar(pIndex);
	}

	public void accumulateHeal(BattleManager battle, final int[] witness,
			GemType gemType, boolean isSingle) {
		// Example: a baseAttack of 200 with 3 gems gives 200 * 4 * 0.25 = 200 added to
		// pendingHeal.
		final float heal = baseAttack * (witness.length + 1) * 0.25f;
		pendingHeal += (int) heal;

		DebugLog.debug("PlayerTeam", "累加生命回复,生命回复增加" + heal + ",总值为" + pendingHeal);
		if (isSingle) {
			battle.updateHpBar(witness[0], pendingHeal);
		} else {
			battle.getScene().getBoard().getBottomBar().showAttackBoost(pendingHeal);
		}
	}

	public PlayerFighter getLeader() {
		// Without a leader, the first fighter takes its place, which needs at least one fighter.
		return leader != null ? leader : fighters[0];
	}

	public void restoreFullHp(BattleManager battle) {
		// Adding the full maxHp always ends at maxHp, because restoreHp caps the result.
		restoreHp(battle, maxHp);
	}

	public void onBattleStart(BattleManager battle) {
	}

	public PlayerFighter[] getFighters() {
		return fighters;
	}

	@Override
	public int size() {
		return fighters.length;
	}

	public int getCurrentHp() {
		return currentHp;
	}

	public void onRoundStart(BattleManager battle) {
		DebugLog.debug("PlayerTeam", "on round start!");

		// process leader skill
		PlayerFighter leader = getLeader();
		// The leader's passive skill is checked first. The leader also sits in the fighters array,
		// so its active skill is checked again in the loop below.
		Skill skill = leader.getPassiveSkill();
		if (skill != null
				&& skill.getState().canCast(battle, leader.getSkillCooldown(),
						currentHp, maxHp)) {
			skill.use(leader, battle);
		}

		// process activeSkillTrigger
		PlayerFighter[] fighters = getFighters();
		for (PlayerFighter cur : fighters) {
			skill = cur.getActiveSkill();
			if (skill != null
					&& skill.getState().canCast(battle,
							cur.getSkillCooldown(), currentHp, maxHp)) {
				// A castable skill is used at once when ready; otherwise its avatar is highlighted
				// on the board.
				if (skill.getState().isReady()) {
					skill.use(cur, battle);
				} else {
					int index = indexOf(cur);
					battle.getScene().getBoard().highlightAvatar(index);
				}

			}
		}
	}

	public int getAliveCount() {
		PlayerFighter[] allFighters = getFighters();
		int result = 0;
		for (PlayerFighter cur : allFighters) {
			// Sums the base harm every fighter holds; it does not count fighters.
			result += cur.getBaseHarm();
		}
		return result;
	}

	public void onRoundOver(BattleManager battle) {
		DebugLog.debug("PlayerTeam", "on round over!");
		PlayerFighter[] fighters = getFighters();
		for (PlayerFighter cur : fighters) {
			cur.onRoundOver();
		}

		// reset pending heal
		pendingHeal = 0;

		buffs.updateBuffs();
	}

	public void applyHpBuff(BattleManager battle) {
		// hp from buff
		int deltaHp = buffs.getFlatAttack()
				+ (int) (buffs.getPercentAttack() * getAttack());
		if (deltaHp != 0) {
			if (deltaHp > 0) {
				DebugLog.debug("PlayerTeam", "加血BUFF.hp + " + deltaHp);
				restoreHp(battle, deltaHp);
			} else {
				DebugLog.warning("PlayerTeam", "掉血BUFF.HP =" + deltaHp);
			}
		}
	}

	public void applyFighterSkills(BattleManager battle) {
		Skill skill = getLeader().getPassiveSkill();
		if (skill != null) {
			triggerSkill(battle, skill, getLeader());
		}

		// process activeSkillTrigger
		PlayerFighter[] fighters = getFighters();
		for (PlayerFighter cur : fighters) {
			skill = cur.getActiveSkill();
			triggerSkill(battle, skill, cur);
		}
	}

	@Override
	public int getAttack() {
		// The team's getAttack is its maximum HP, which applyHpBuff uses as the base for
		// percentage buffs.
		return maxHp;
	}

	@Override
	public int getDefense() {
		return 0;
	}

	@Override
	public void clearPositiveBuffs() {

		buffs.removePositiveBuffs();

	}

	@Override
	public void clearNegativeBuffs() {

		buffs.removeDebuffs();

	}

	@Override
	public int getMaxHp() {
		return maxHp;
	}

}
