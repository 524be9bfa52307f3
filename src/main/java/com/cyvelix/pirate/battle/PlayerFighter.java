package com.cyvelix.pirate.battle;

import com.cyvelix.b.util.ArrayUtil;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.pirate.battle.model.SkillFactory;
import com.cyvelix.pirate.battle.model.SkillTarget;
import com.cyvelix.pirate.battle.model.buff.BuffListener;
import com.cyvelix.pirate.battle.model.buff.BuffManager;
import com.cyvelix.pirate.figure.Attribute;
import com.cyvelix.pirate.figure.Figure;
import org.anddev.andengine.ext.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One figure's attacking side in battle: harm built up from cleared gems, active-skill cooldown
 * and its own buffs. HP is not tracked here; PlayerTeam holds one shared pool.
 */
public class PlayerFighter implements GemInfo, SkillTarget {

	private final Figure player;
	private final Skill passiveSkill;
	private final Skill activeSkill;
	private int skillCooldown;
	private int baseHarm;
	private boolean teamAttack;
	private final BuffManager buffs;

	public PlayerFighter(final Figure player) {
		this.player = player;
		this.passiveSkill = SkillFactory.create(GrandLineApplication
				.getInstance().getTableFacade().skills
				.getPassiveSkillId(player.getFigureId()));
		this.activeSkill = SkillFactory.create(GrandLineApplication
				.getInstance().getTableFacade().skills
				.getActiveSkillId(player.getFigureId()));
		// Cooldown starts at the skill's level. A fighter with no active skill keeps cooldown 0.
		if (activeSkill != null) {
			skillCooldown = activeSkill.getLevel();
		}

		buffs = new BuffManager();
	}

	private NpcFighter selectTarget(NpcTeam enemies, final int pGloableTarget) {
		DebugLog.debug("PlayerFighter", "select a target ! pGloableTarget is " + pGloableTarget);

		NpcFighter enemy;

		// A target of -1, or a dead fighter at that index, means choose automatically. The
		// short-circuit keeps getFighterAt from being called with -1.
		if (pGloableTarget == -1
				|| enemies.getFighterAt(pGloableTarget).isDead()) {
			// The first living enemy this fighter's element can attack wins, then any living
			// enemy. Returns null when all are dead.
			final List<NpcFighter> allEnemies = enemies.getFighters();

			// 如果攻击属性目标存在，则攻击该目标
			for (Iterator<NpcFighter> iterator = allEnemies.iterator(); iterator
					.hasNext();) {
				enemy = iterator.next();
				if (!enemy.isDead() && getAdType().canAttack(enemy.getAdType())) {
					return enemy;
				}
			}

			// 否则攻击任意存活的目标
			for (Iterator<NpcFighter> iterator = allEnemies.iterator(); iterator
					.hasNext();) {
				enemy = iterator.next();
				if (!enemy.isDead()) {
					return enemy;
				}
			}
		} else {
			// An explicitly selected living target is used whatever its element.
			enemy = enemies.getFighterAt(pGloableTarget);
			return enemy;
		}

		return null;
	}

	private void resetAttackParameters() {
		DebugLog.debug("PlayerFighter", "reset attack parameter!");
		baseHarm = 0;
		teamAttack = false;
	}

	/**
	 * The product is truncated to int, e.g. 10 * 1.25 = 12. If truncation leaves the value
	 * unchanged (3 * 1.25 = 3.75 -> 3, or 0), one is added so the boost always changes harm.
	 */
	int increaseHarmByPercent(final float percent) {
		int oldValue = baseHarm;
		baseHarm *= percent;
		if(baseHarm == oldValue){
			baseHarm += 1;
		}
		DebugLog.debug("PlayerFighter", "increase harm by percent " + percent + " to " + baseHarm + " this="+this);
		return baseHarm;
	}

	@Override
	public Element getAdType() {
		return this.player.getTemplate().getElement();
	}

	void setSkillCooldown(int cooldown) {
		// Negative cooldowns are stored as 0.
		skillCooldown = cooldown <= 0 ? 0 : cooldown;
	}

	@Override
	public void removeBuffById(final long id) {
		buffs.removeBuffById(id);
	}

	@Override
	public void addBuff(long id, GemInfo gemInfo) {
		buffs.addBuff(id, gemInfo);
	}

	public void addBuff(BuffListener listener) {
		buffs.setListener(listener);
	}

	public void useSkill(BattleManager battle) {
		if (getActiveSkill() == null) {
			DebugLog.warning("PlayerFighter", "该角色没有技能可以使用!" + this);
			return;
		}

		if (DebugLog.enabled) {
			DebugLog.debug("PlayerFighter", "使用技能！");
		}
		// use activeSkill
		skillCooldown = getActiveSkill().getLevel() + 1;
		getActiveSkill().use(this, battle);
	}

	/**
	 * A single fighter has no HP of its own, so this only logs.
	 */
	@Override
	public void recoverHp(BattleManager battle, GemInfo gemInfo, final int hpValue,
			Skill skill) {
		DebugLog.error("PlayerFighter", "single player should not recover hp by skill!");

	}

	/**
	 * Skill damage is applied to PlayerTeam instead; this only logs.
	 */
	@Override
	public void attack(BattleManager battle, GemInfo gemInfo,
			final Element attackType, final int value, Skill skill) {
		DebugLog.error("PlayerFighter", "player fighter should not be attacked by skill!");
	}

	public void attack(BattleManager battle, NpcTeam enemies,
			final int pGloableTarget) {
		// Does nothing unless gems added harm this turn.
		if (baseHarm > 0) {
			if (teamAttack) {
				DebugLog.debug("PlayerFighter", "team attack! this="+this+" base harm is " + baseHarm);
				// A team attack hits every living enemy with the full base harm. The three lists
				// stay index-aligned per victim and are queued as one animation.
				List<NpcFighter> victims = new ArrayList<NpcFighter>();
				List<Integer> damages = new ArrayList<Integer>();
				List<Integer> hps = new ArrayList<Integer>();
				List<NpcFighter> alives = enemies.getFighters();
				for (NpcFighter alive : alives) {
					if (!alive.isDead()) {
						int damage = alive.hitBy(battle, enemies, this, baseHarm);
						victims.add(alive);
						damages.add(damage);
						hps.add(alive.getLeftHp());
					}
				}

				// Nothing is queued when every enemy is already dead.
				if (victims.size() > 0) {
					battle.queueMultiAttack(this,
							victims.toArray(new NpcFighter[0]), baseHarm, ArrayUtil.toIntArray(damages.toArray(new Integer[0])),
							ArrayUtil.toIntArray(hps.toArray(new Integer[0])));
				}
			} else {
				NpcFighter enemy = selectTarget(enemies, pGloableTarget);

				if (enemy != null) {
					DebugLog.debug("PlayerFighter", "attack " + enemy + " ! baseharm is " + baseHarm);
					final int damage = enemy.hitBy(battle, enemies, this, baseHarm);

					battle.queueAttackAnimation(this, enemy, baseHarm, damage, enemy.getLeftHp(), false);
				} else {
					DebugLog.debug("PlayerFighter", "No alive target! Cancel attack!");
				}
			}
			// Harm and the team flag are cleared even when no target was found, so unused harm is
			// dropped.
			resetAttackParameters();
		}
	}

	void setTeamAttack(boolean teamAttack) {
		this.teamAttack = teamAttack;
	}

	@Override
	public float getWeight() {
		// Attack scaled by crit rate, e.g. atk 100 with rate 0.5 gives 150.
		final int baseAttackValue = getAttack2();
		float attackValue = baseAttackValue * (1 + buffs.getCritRate());

		if (DebugLog.enabled) {
			DebugLog.debug("PlayerFighter", "计算实际攻击力");
			DebugLog.debug("PlayerFighter", "基础攻击力" + baseAttackValue + ",实际攻击力" + attackValue + ",人物:" + this);
		}
		return attackValue;
	}

	/**
	 * Each call adds weight * (cleared + 1) / 4, truncated. For example, weight 100 with 3 gems
	 * adds 100. Returns the running total.
	 */
	int addGemHarm(final int witness) {
		int harmValue = (int) (getWeight() * (witness + 1) * 0.25f);

		baseHarm += harmValue;
		if (DebugLog.enabled)
			DebugLog.debug("PlayerFighter", "宝石消除个数为" + witness + ",本次增加的伤害值为" + harmValue + ",伤害总值为" + baseHarm + ","
					+ this);

		return baseHarm;
	}

	@Override
	public void removeBuffByType(long buffType) {
		buffs.removeBuffByType(buffType);
	}

	public Figure getPlayer() {
		return player;
	}

	public final Skill getPassiveSkill() {
		return passiveSkill;
	}

	public final Skill getActiveSkill() {
		return activeSkill;
	}

	public void onRoundOver() {
		// Cooldown drops by one per round and never goes below 0. Buffs advance in the same call.
		--skillCooldown;
		if (skillCooldown <= 0) {
			skillCooldown = 0;
		}

		buffs.updateBuffs();
	}

	public int getSkillCooldown() {
		return skillCooldown;
	}

	int getBaseHarm() {
		return baseHarm;
	}

	// ---------------------------------------------------------------------
	//
	// SkillTarget Interface
	//
	// ---------------------------------------------------------------------

	public int getInitialHp() {
		// PlayerTeam sums this recover value as the base for heart-gem heals.
		return player.getRecover();
	}

	@Override
	public int getAttack() {
		// PlayerTeam sums this figure HP into the team's max HP.
		return player.getHp();
	}

	public int getAttack2() {
		// Figure attack, the base for getWeight.
		return player.getAtk();
	}

	@Override
	public int getDefense() {
		// in battle, we use reward value as defense

		return player.getTemplate().getAttribute(Attribute.rewardType);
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
		if (DebugLog.enabled)
			DebugLog.error("PlayerFighter", "This method should NOT be invoked!Player fighter has no single hp in battle!");

		return player.getHp();
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getSimpleName()).append("@")
				.append(Integer.toHexString(hashCode()));

		buffer.append("[").append(player.getName()).append(",skillCD:")
				.append(skillCooldown).append(",harm:").append(baseHarm)
				.append(",mteamAtk:").append(teamAttack);
		buffer.append("]");

		return buffer.toString();
	}
}
