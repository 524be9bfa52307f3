/*
 * Lists every fighter from the manager's getAllFighters that is not dead, keeping list order. The
 * first pass counts the living fighters so the array has exactly that length, and the second pass
 * fills it; with none alive, the result is an empty array.
 */
package com.cyvelix.pirate.skilltarget;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.NpcFighter;
import com.cyvelix.pirate.battle.model.SkillTarget;

import java.util.List;

public class AliveListTargetSelector extends TargetSelector {

    public AliveListTargetSelector(long param) {
        super(param);
    }

    @Override
    public SkillTarget[] listTargets(BattleManager bm) {
        List<NpcFighter> fighters = bm.getAllFighters();

        int playerCount = 0;
        for (NpcFighter fighter : fighters) {
            if (!fighter.isDead()) {
                playerCount++;
            }
        }

        // Both loops use the same isDead test, so every slot the count reserved is filled.
        SkillTarget[] targets = new SkillTarget[playerCount];
        int i = 0;
        for (NpcFighter fighter : fighters) {
            if (!fighter.isDead()) {
                targets[i++] = fighter;
            }
        }

        return targets;
    }
}
