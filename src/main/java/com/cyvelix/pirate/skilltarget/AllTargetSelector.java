/*
 * Lists the current fight's fighters followed by the board's fighters, dead or alive, as one
 * array. The param given to the constructor matters only to TargetSelector.selectTargets.
 */
package com.cyvelix.pirate.skilltarget;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.NpcFighter;
import com.cyvelix.pirate.battle.PlayerFighter;
import com.cyvelix.pirate.battle.model.SkillTarget;

import java.util.ArrayList;
import java.util.List;

public class AllTargetSelector extends TargetSelector {

    public AllTargetSelector(long param) {
        super(param);
    }

    @Override
    public SkillTarget[] listTargets(BattleManager bm) {
        List<SkillTarget> tmp = new ArrayList<SkillTarget>();

        List<NpcFighter> enemies = bm.getCurrentFight().getFighters();
        for (NpcFighter enemy : enemies) {
            tmp.add(enemy);
        }

        PlayerFighter[] myTeam = bm.getBoard().getFighters();
        for (PlayerFighter player : myTeam) {
            tmp.add(player);
        }

        // Order matters to the base class: with param 7, pickFirstMatch scans this list and falls
        // back to its first entry.
        return tmp.toArray(new SkillTarget[tmp.size()]);
    }
}
