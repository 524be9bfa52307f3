/*
 * Lists the fighters of the current fight that are not dead, in list order. The first pass counts
 * them to size the array and the second fills it, so when no fighter is alive the result is an
 * empty array.
 */
package com.cyvelix.pirate.skilltarget;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.NpcFighter;
import com.cyvelix.pirate.battle.model.SkillTarget;

import java.util.List;

public class AliveTeamTargetSelector extends TargetSelector {

    public AliveTeamTargetSelector(long param) {
        super(param);
    }

    @Override
    public SkillTarget[] listTargets(BattleManager bm) {
        List<NpcFighter> fighters = bm.getCurrentFight().getFighters();

        int playerCount = 0;
        for (NpcFighter fighter : fighters) {
            if (!fighter.isDead()) {
                playerCount++;
            }
        }

        // The size comes from the first pass; the same isDead test in the second pass fills every
        // slot.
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
