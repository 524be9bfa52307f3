/*
 * Holds the ordered NpcFighter enemies for one battle wave and runs team-wide steps over them.
 * addFighter builds each NpcFighter from its ids and bonus data. attackAll and applyBuffs skip
 * dead fighters. settleAllBuffs visits every fighter and leaves the dead check to
 * NpcFighter.settleBuffs. List position is the index that getItem and getFighterAt use.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NpcTeam extends IndexedCollection
{
    private List fighters;
    
    public NpcTeam() {
        this.fighters = new ArrayList();
    }
    
    @Override
    public GemInfo getItem(final int index) {
        return this.getFighterAt(index);
    }
    
    public void addFighter(final long id, final int bonusMoney, final int bonusType, final int bonusContent, final boolean randomInitAtkCd) {
        if (DebugLog.enabled) {
            DebugLog.debug("NPCTeam", "添加一个NPCFighter，pID=" + id + ",pBonusMoney=" + bonusMoney + ",pBonusType=" + bonusType + ",pBonusContent=" + bonusContent + ",pRandomInitAtkCd=" + randomInitAtkCd);
        }
        this.fighters.add(new NpcFighter(id, bonusMoney, bonusType, bonusContent, randomInitAtkCd));
    }
    
    public void onBegin(final BattleManager battleManager) {
    }
    
    public void attackAll(final BattleManager battleManager, final PlayerTeam playerTeam) {
        DebugLog.debug("NPCTeam", "NPC team attack!");
        for (final NpcFighter npcFighter : (List<NpcFighter>) this.getFighters()) {
            if (!npcFighter.isDead()) {
                npcFighter.tryAttack(battleManager, playerTeam);
            }
        }
    }
    
    /**
     * An out-of-range index returns null instead of throwing, so getItem also yields null for a
     * bad index.
     */
    public NpcFighter getFighterAt(final int index) {
        if (index < 0 || index >= this.fighters.size()) {
            return null;
        }
        return (NpcFighter) this.fighters.get(index);
    }
    
    /**
     * A read-only view: callers can iterate it but cannot add or remove fighters.
     */
    public List getFighters() {
        return Collections.unmodifiableList(this.fighters);
    }
    
    public void onRoundStart(final BattleManager battleManager) {
    }
    
    public void settleAllBuffs(final BattleManager battleManager) {
        for (final NpcFighter npcFighter : (List<NpcFighter>) this.fighters) {
            npcFighter.settleBuffs();
        }
    }
    
    /**
     * An empty team counts as all dead, because the loop has nothing to reject.
     */
    public boolean isAllDead() {
        for (final NpcFighter np : (List<NpcFighter>) this.getFighters()) {
            if (!np.isDead()) {
                return false;
            }
        }
        return true;
    }
    
    public void applyBuffs(final BattleManager battleManager) {
        for (final NpcFighter np : (List<NpcFighter>) this.getFighters()) {
            if (!np.isDead()) {
                np.applyBuffDamage(battleManager);
            }
        }
    }
    
    @Override
    public int size() {
        return this.fighters.size();
    }
}
