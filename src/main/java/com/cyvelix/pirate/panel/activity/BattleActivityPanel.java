/*
 * Adds an energy-cost text and a round-count text to an ActivityMenuPanel for one JuniorLevelInfo.
 * The level's unlocked flag goes into the base class's isBattleActivityLevel argument. Whether the
 * level's stage records it as passed picks the drop background. Both texts use the same font and
 * sit at h_() minus their own h_() minus 15, stacked over the two halves of getWrappedArea().i_().
 */
package com.cyvelix.pirate.panel.activity;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.level.SeniorLevelInfoManager;
import com.cyvelix.pirate.level.SpecialSeniorLevelManager;
import com.cyvelix.pirate.level.StorySeniorLevelManager;
import com.cyvelix.pirate.stage.StageType;
import com.cyvelix.pirate.level.JuniorLevelInfo;

import org.anddev.andengine.d.g.b;

public class BattleActivityPanel extends ActivityMenuPanel {
    private final JuniorLevelInfo activity;

    public BattleActivityPanel(JuniorLevelInfo mi) {
        // isLevelCleared is static because it runs inside the super call, before this or activity
        // exist.
        super(mi.getName(), mi.isUnlocked(), isLevelCleared(mi.getStageId(), mi.getLevelId()));
        this.activity = mi;
        addEnergyCostText();
        addRoundText();
    }

    /**
     * A level counts as cleared when its stage (story or special) lists it as passed. The result
     * picks the drop background.
     */
    private static boolean isLevelCleared(int stageId, int levelId) {
        // The stage type from battleSeniorTable picks the story manager when it equals
        // StageType.story's value, and the special manager for any other value.
        SeniorLevelInfoManager stages = GrandLineApplication.getInstance().getTableFacade().battleSeniorTable.getStageType(stageId) == StageType.story.getValue() ? StorySeniorLevelManager.getInstance() : SpecialSeniorLevelManager.getInstance();
        return stages.getSeniorInfo(stageId).hasPassed(levelId);
    }

    private void addEnergyCostText() {
        b leftTimeText = new b(0, 0, GrandLineApplication.getInstance().getMapManager().getFont("FONT_ID_BATTLE_ACTIVITY_LEFT_TIME"), "体力消耗：" + ((int) activity.getEnergyCost()));
        leftTimeText.e(h_() - leftTimeText.h_() - 15, getWrappedArea().R() + (getWrappedArea().i_() / 2 - leftTimeText.i_()) / 2);
        d(leftTimeText);
    }

    private void addRoundText() {
        b leftTimeText = new b(0, 0, GrandLineApplication.getInstance().getMapManager().getFont("FONT_ID_BATTLE_ACTIVITY_LEFT_TIME"), "回合：" + activity.getMaxStars());
        // Same as the energy text plus half of getWrappedArea().i_(); with an i_() of 126 and a
        // text i_() of 20 the first offset is (63 - 20) / 2 = 21.5 and this one 84.5, both added
        // to R().
        leftTimeText.e(h_() - leftTimeText.h_() - 15, getWrappedArea().R() + (getWrappedArea().i_() / 2 - leftTimeText.i_()) / 2 + (getWrappedArea().i_() / 2));
        d(leftTimeText);
    }

    public int getLevelId() {
        return activity.getLevelId();
    }

}
