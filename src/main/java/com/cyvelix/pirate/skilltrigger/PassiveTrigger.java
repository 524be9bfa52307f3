/*
 * Trigger that is always ready and allows casting until reset is called once; after that, canCast
 * returns false for good. Its description is a fixed string.
 */
package com.cyvelix.pirate.skilltrigger;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.model.SkillState;

public class PassiveTrigger extends SkillState {

    private boolean active = true;

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean canCast(BattleManager bm, int defense, int hp, int hpMax) {
        return active;
    }

    @Override
    protected void reset() {
        active = false;
    }

    @Override
    public String getDescription() {
        return "被动技能";
    }
}
