/*
 * Selector whose selectTargets always returns null rather than an empty array, so callers must
 * handle a null result.
 */
package com.cyvelix.pirate.skilltarget;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.model.SkillTarget;
import com.cyvelix.pirate.battle.model.SkillTargetSelector;

public class NoTargetSelector implements SkillTargetSelector {

    @Override
    public SkillTarget[] selectTargets(BattleManager bm, GemInfo gem) {
        return null;
    }
}
