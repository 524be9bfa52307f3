/*
 * Maps a target type code to a selector: 1 AliveTeamTargetSelector, 2 LeaderTargetSelector, 3
 * AllTargetSelector, 4 NoTargetSelector, 5 AliveListTargetSelector. The param goes to every
 * selector except NoTargetSelector, and any other type throws a RuntimeException.
 */
package com.cyvelix.pirate.skilltarget;

import com.cyvelix.pirate.battle.model.SkillTargetSelector;

public class TargetSelectorFactory {

    public static SkillTargetSelector create(int type, long param) {
        SkillTargetSelector selector = null;

        if (type == 1) {
            selector = new AliveTeamTargetSelector(param);
        } else if (type == 2) {
            selector = new LeaderTargetSelector(param);
        } else if (type == 3) {
            selector = new AllTargetSelector(param);
        } else if (type == 4) {
            selector = new NoTargetSelector();
        } else if (type == 5) {
            selector = new AliveListTargetSelector(param);
        } else {
            throw new RuntimeException("pTarget type is not recognized! type is " + type);
        }

        return selector;
    }
}
