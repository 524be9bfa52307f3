/*
 * Skill trigger that reports not ready and allows casting only when the defense argument is 0 or
 * below. reset keeps no state, and the description is null.
 */
package com.cyvelix.pirate.skilltrigger;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.model.SkillState;

public class DeadTrigger extends SkillState {

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean canCast(BattleManager bm, int defense, int hp, int hpMax) {
        return defense <= 0;
    }

    @Override
    public void reset() {
        // Nothing
    }

    @Override
    public String getDescription() {
        return null;
    }
}
