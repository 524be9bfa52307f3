/*
 * Models one enemy in a battle, built from a FigureInfo looked up by figure id: its hit points,
 * attack cooldown, reward drop and buffs. Damage comes in through hitBy or attack. Both run
 * calcDamage and then takeDamage, which adds this NPC's drop to the stage reward list once HP
 * reaches zero. On each NPC turn, tryAttack counts down the cooldown and strikes the player team
 * when it runs out. applyBuffDamage and settleBuffs let the CompositeBuff hurt the NPC and advance
 * buff state. getAttack, getMaxHp and the starting HP all read the figure's HP.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.b.util.RandomUtil;
import com.cyvelix.pirate.bonus.AmountBonusValue;
import com.cyvelix.pirate.bonus.BonusValue;
import com.cyvelix.pirate.bonus.TimedBonusValue;
import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.pirate.battle.model.SkillTarget;
import com.cyvelix.pirate.battle.model.buff.Buff;
import com.cyvelix.pirate.battle.model.buff.BuffListener;
import com.cyvelix.pirate.battle.model.buff.CompositeBuff;
import com.cyvelix.pirate.figure.Attribute;
import com.cyvelix.pirate.figure.FigureInfo;
import org.anddev.andengine.ext.DebugLog;

public class NpcFighter implements GemInfo, SkillTarget
{
    /**
     * Remaining hit points. They start at getAttack(), the figure's HP, and are clamped at zero by
     * takeDamage.
     */
    private int leftHp;
    private final int bonusMoney;
    private final BonusValue bonus;
    /**
     * Turns left before the next attack. tryAttack decrements it on every call and resets it to
     * fightCd when it reaches zero.
     */
    private int atkCdCount;
    private final int fightCd;
    private final FigureInfo fighterData;
    /**
     * Holds every buff on this NPC. Its dodge rate, crit rate and flat and percent attack feed
     * calcDamage, getWeight and applyBuffDamage.
     */
    private final CompositeBuff buffs;
    
    public NpcFighter(final long figureId, final int bonusMoney, final int bonusType, final int bonusContent, final boolean randomInitAtkCd) {
        this.fighterData = new FigureInfo(figureId);
        this.fightCd = this.fighterData.getTemplate().getAttackCooldown();
        this.leftHp = this.getAttack();
        // bonus ends up null exactly when BonusValue.create returns null for this type and
        // content. bonusMoney is stored as given in every branch.
        final BonusValue bonusValue = BonusValue.create(bonusType, bonusContent);
        if (bonusValue == null) {
            this.bonusMoney = bonusMoney;
            this.bonus = null;
        }
        else if (bonusValue instanceof AmountBonusValue) {
            this.bonusMoney = bonusMoney;
            this.bonus = (AmountBonusValue)bonusValue;
        }
        else {
            this.bonusMoney = bonusMoney;
            this.bonus = bonusValue;
        }
        this.buffs = new CompositeBuff();
        // With the flag set, the first attack waits a count drawn by RandomUtil.randomInt(1,
        // fightCd + 2). Without it, the first attack waits a full fightCd.
        if (randomInitAtkCd) {
            this.atkCdCount = RandomUtil.randomInt(1, this.fightCd + 2);
            DebugLog.debug("NPCFighter", "随机NPC初始回合数！" + "mAtkCDCount=" + this.atkCdCount + ",NPC=" + this);
        }
        else {
            DebugLog.debug("NPCFighter", "固定NPC初始回合数！" + "mAtkCDCount=" + this.atkCdCount + ",NPC=" + this);
            this.atkCdCount = this.fightCd;
        }
    }
    
    /**
     * Element first, then buffs, then defense. For example, damage 100 from an element that
     * counters this NPC becomes 200. A dodge rate of 0.1 raises that to 220, and defense 30 brings
     * it to 190. Against defense 250 the result is clamped to 1.
     */
    private int calcDamage(final Element element, final int damage) {
        DebugLog.debug("NPCFighter", "攻击者类型 " + element + ", 被攻击者类型" + this.getAdType());
        int elementDamage;
        if (element.canAttack(this.getAdType())) {
            elementDamage = damage * 2;
            if (DebugLog.enabled) {
                DebugLog.debug("NPCFighter", "被克，伤害X2 to " + elementDamage);
            }
        }
        else if (this.getAdType().canAttack(element)) {
            elementDamage = damage / 2;
            if (DebugLog.enabled) {
                DebugLog.debug("NPCFighter", "反克，伤害/2 to " + elementDamage);
            }
        }
        else {
            elementDamage = damage;
        }
        // The buff's dodge rate scales damage up, and the float product is truncated by the int
        // cast. For example, 200 × 1.25 gives 250.
        final int buffedDamage = (int)(elementDamage * (1.0f + this.buffs.getDodgeRate()));
        if (DebugLog.enabled) {
            DebugLog.debug("NPCFighter", "计算BUFF之后的伤害  " + buffedDamage);
        }
        int finalDamage = buffedDamage - this.getDefense2();
        // every hit deals at least one point
        if (finalDamage <= 0) {
            finalDamage = 1;
        }
        if (DebugLog.enabled) {
            DebugLog.debug("NPCFighter", "防御力 " + this.getDefense2() + ", 计算防御力之后的伤害 " + finalDamage);
        }
        return finalDamage;
    }
    
    private void takeDamage(final BattleManager battleManager, final int amount) {
        // HP never goes below zero, so getLeftHp and the animation queue see 0 rather than a
        // negative overkill value.
        this.leftHp -= amount;
        if (this.leftHp <= 0) {
            this.leftHp = 0;
        }
        DebugLog.debug("NPCFighter", "npc " + this + " got attacked ,hp decrease by " + amount + " to " + this.leftHp);
        if (this.isDead()) {
            DebugLog.debug("NPCFighter", "npc died! npc = " + this);
            this.dropRewards(battleManager);
        }
    }
    
    /**
     * The base money is always added. A timed bonus adds a figure entry carrying its duration. An
     * amount bonus adds money scaled by the stage's exp scale, truncated: amount 40 at scale 1.5
     * adds 60.
     */
    private void dropRewards(final BattleManager battleManager) {
        final BattleBonusCollection bonusCollection = battleManager.getStage().getRewardList();
        bonusCollection.addMoney(this.getBonusMoney());
        final BonusValue bonus = this.getBonus();
        if (this.getBonus() != null) {
            if (bonus instanceof TimedBonusValue) {
                bonusCollection.addFigure(((TimedBonusValue)bonus).getDuration());
            }
            else if (bonus instanceof AmountBonusValue) {
                bonusCollection.addMoney((int)(((AmountBonusValue)bonus).getAmount() * battleManager.getStage().getExpScale()));
            }
        }
    }
    
    /**
     * The attacker's element comes from the player fighter. The returned value is the damage after
     * element, buff and defense, which is what was actually taken from HP.
     */
    public int hitBy(final BattleManager battleManager, final NpcTeam npcTeam, final PlayerFighter playerFighter, final int damage) {
        final int actualDamage = this.calcDamage(playerFighter.getAdType(), damage);
        this.takeDamage(battleManager, actualDamage);
        return actualDamage;
    }
    
    @Override
    public Element getAdType() {
        return this.fighterData.getTemplate().getElement();
    }
    
    @Override
    public void removeBuffById(final long id) {
        this.buffs.removeBuffById(id);
    }
    
    @Override
    public void addBuff(final long id, final GemInfo gemInfo) {
        this.buffs.addBuff(id, gemInfo);
    }
    
    /**
     * Despite its name, this only installs the listener on the buff collection; it adds no buff.
     */
    public void addBuff(final BuffListener listener) {
        this.buffs.setListener(listener);
    }
    
    /**
     * Flat plus percent-of-HP change. For example, flat -10 and percent -0.05 at HP 400 give -30,
     * so 30 damage is dealt. A zero or positive result does nothing, so buffs never heal an NPC
     * here.
     */
    public void applyBuffDamage(final BattleManager battleManager) {
        final int hpChange = this.buffs.getFlatAttack() + (int)(this.buffs.getPercentAttack() * this.getAttack());
        if (hpChange < 0) {
            DebugLog.debug("NPCFighter", "收到BUFF影响，减少HP " + hpChange);
            this.takeDamage(battleManager, hpChange * -1);
            // Queued after takeDamage, so the HP passed along is already reduced; the element is
            // always FIRE.
            battleManager.queueHpDown(this, hpChange * -1, Element.FIRE, this.leftHp);
        }
    }
    
    @Override
    public void recoverHp(final BattleManager battleManager, final GemInfo gemInfo, final int amount, final Skill skill) {
        DebugLog.warning("NPCFighter", "npc should not recover hp by skill!");
    }
    
    /**
     * gemInfo is cast to PlayerFighter, so callers must pass one. The animation receives both the
     * raw damage and the damage actually dealt.
     */
    @Override
    public void attack(final BattleManager battleManager, final GemInfo gemInfo, final Element element, final int damage, final Skill skill) {
        final int actualDamage = this.calcDamage(element, damage);
        this.takeDamage(battleManager, actualDamage);
        battleManager.queueAttackAnimation((PlayerFighter)gemInfo, this, damage, actualDamage, this.getLeftHp(), true);
    }
    
    /**
     * For example, with fightCd 3 and a count of 1, the decrement reaches 0, the count resets to 3
     * and the NPC attacks. A sealed NPC still resets its cooldown but deals no damage.
     */
    public void tryAttack(final BattleManager battleManager, final PlayerTeam playerTeam) {
        if (--this.atkCdCount <= 0) {
            this.atkCdCount = this.fightCd;
            if (!this.buffs.isSealed()) {
                DebugLog.debug("NPCFighter", "npc " + this + " attack !");
                // The float weight is truncated to int before it is passed as damage.
                playerTeam.takeNpcDamage(battleManager, this, (int)this.getWeight());
            }
            return;
        }
        DebugLog.debug("NPCFighter", "in fight cd " + this.atkCdCount);
    }
    
    /**
     * Base attack scaled by the buff's crit rate. For example, 50 × (1 + 0.2) gives 60.0.
     */
    @Override
    public float getWeight() {
        final int baseAttack = this.getBaseAttack();
        final float attack = baseAttack * (1.0f + this.buffs.getCritRate());
        if (DebugLog.enabled) {
            DebugLog.debug("NPCFighter", "计算NPC的实际攻击力");
            DebugLog.debug("NPCFighter", "基础攻击力" + baseAttack + ",实际攻击力" + attack + ",NPC:" + this);
        }
        return attack;
    }
    
    @Override
    public void removeBuffByType(final long type) {
        this.buffs.removeBuffByType(type);
    }
    
    public BonusValue getBonus() {
        return this.bonus;
    }
    
    public FigureInfo getFighterData() {
        return this.fighterData;
    }
    
    public int getBonusMoney() {
        return this.bonusMoney;
    }
    
    /**
     * This is the defense subtracted in calcDamage. getDefense instead returns the template's
     * rewardType attribute.
     */
    public int getDefense2() {
        return this.fighterData.getDef();
    }
    
    public int getLeftHp() {
        return this.leftHp;
    }
    
    public boolean isDead() {
        return this.leftHp <= 0;
    }
    
    public int getAtkCdCount() {
        return this.atkCdCount;
    }
    
    @Override
    public int getAttack() {
        return this.fighterData.getHp();
    }
    
    public long getId() {
        return this.fighterData.getFigureId();
    }
    
    @Override
    public int getDefense() {
        return this.fighterData.getTemplate().getAttribute(Attribute.rewardType);
    }
    
    @Override
    public void clearPositiveBuffs() {
        this.buffs.removePositiveBuffs();
    }
    
    @Override
    public void clearNegativeBuffs() {
        this.buffs.removeDebuffs();
    }
    
    public int getBaseAttack() {
        return this.fighterData.getAtk();
    }
    
    /**
     * Dead NPCs skip updateBuffs, so their buffs stop advancing.
     */
    public void settleBuffs() {
        if (!this.isDead()) {
            this.buffs.updateBuffs();
        }
        else if (DebugLog.enabled) {
            DebugLog.debug("NPCFighter", "NPC " + this + " 已经阵亡.不需要结算BUFF");
        }
    }
    
    @Override
    public int getMaxHp() {
        return this.fighterData.getHp();
    }
    
    public Buff[] getBuffs() {
        return this.buffs.getBuffs();
    }
    
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName() + "@" + Integer.toHexString(this.hashCode()));
        sb.append("[" + "HP:" + this.getAttack() + ",Left HP:" + this.leftHp + ",def:" + this.getDefense2() + ",fightCD:" + this.fightCd + ",cd count:" + this.atkCdCount);
        sb.append("]");
        return sb.toString();
    }
}
