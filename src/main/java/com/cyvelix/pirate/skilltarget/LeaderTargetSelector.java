/*
 * Target selector for the player's side. listTargets returns the board's fighters in order.
 * selectTargets handles param 7 itself by returning the board as the single target, and hands
 * every other param to TargetSelector.
 */
package com.cyvelix.pirate.skilltarget;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.PlayerFighter;
import com.cyvelix.pirate.battle.model.SkillTarget;

import java.util.ArrayList;
import java.util.List;

public class LeaderTargetSelector extends TargetSelector {

    public LeaderTargetSelector(long param) {
        super(param);
    }

    @Override
    public SkillTarget[] selectTargets(BattleManager bm, GemInfo gem) {
        long param = getParam();
        // Without this check, the base class would first try the current fight's fighter at the
        // selected index.
        if (param == 7) {
            return new SkillTarget[] { bm.getBoard() };
        }

        return super.selectTargets(bm, gem);
    }

    @Override
    public SkillTarget[] listTargets(BattleManager bm) {
        List<SkillTarget> tmp = new ArrayList<SkillTarget>();

        PlayerFighter[] myTeam = bm.getBoard().getFighters();
        for (PlayerFighter player : myTeam) {
            tmp.add(player);
        }

        return tmp.toArray(new SkillTarget[tmp.size()]);
    }
}
