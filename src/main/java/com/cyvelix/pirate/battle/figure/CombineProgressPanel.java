/*
 * Animates the shared combineModel filling up after a combine. addExp adds the gain and enters
 * updateExp. updateExp animates the bar to full and, through LevelUpFinishListener, levels up and
 * re-enters itself until the exp no longer fills a level. The last partial fill ends in
 * ExpFinishListener. A touch before then calls advanceLevel, which applies the remaining level-ups
 * without animation. Once isFinished is set, nextScene is pushed, and the next touch refreshes
 * CombinePanel and switches back to it.
 */
package com.cyvelix.pirate.battle.figure;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.hero.stats.LevelledStats;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.guide.upgrade.UpgradeGuideButton;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;

public class CombineProgressPanel extends BaseDetailScene {
    final Scene nextScene;
    final GameMenuScene activity;
    final FigureLayer expBar;
    final LevelledStats combineModel;
    boolean isFinished;
    private final CombinePanel combinePanel;
    private final CombineResultType successType;

    public CombineProgressPanel(GameMenuScene activity, CombinePanel combinePanel, LevelledStats combineModel, CombineResultType success) {
        super(activity, getStringById(R.string.combine_figure));
        this.activity = activity;
        this.combinePanel = combinePanel;
        this.combineModel = combineModel;
        this.successType = success;
        expBar = new FigureLayer(combineModel, successType);
        layoutBar();
        // While the guide has not reached its finish step, nextScene is an UpgradeGuideButton;
        // otherwise SceneAdapter.of supplies it.
        if (GuideStepManager.getInstance().getCurrentStep() != StoryStage.finish.getIndex()) {
            nextScene = new UpgradeGuideButton(activity);
        } else {
            nextScene = SceneAdapter.of(activity);
        }
    }

    private void layoutBar() {
        expBar.e(h_() - expBar.getWidth(), getContentBottom());
        addFront(expBar);
    }

    final void updateExp() {
        // At max level no further animation runs, and the panel finishes straight away.
        if (combineModel.getLevel() == combineModel.getMaxLevel()) {
            expBar.setProgress(combineModel.getExp(), combineModel.getExpToNextLevel());
            isFinished = true;
            activity.onScenePush(nextScene);
        } else if (combineModel.getExp() >= combineModel.getExpToNextLevel()) {
            // A full level is shown by animating the bar to ratio 1. LevelUpFinishListener then
            // levels up and calls back here, so several levels play one after another.
            expBar.getFigureSprite().setExpNumber(combineModel.getExpToNextLevel());
            expBar.getFigureSprite().animateExpBar(1, new LevelUpFinishListener(this));
        } else {
            expBar.setProgress(combineModel.getExp(), combineModel.getExpToNextLevel());
            expBar.getFigureSprite().setExpNumber(combineModel.getExp());
            // Example: exp 30 of 120 animates the bar to 0.25, and ExpFinishListener ends the
            // sequence.
            expBar.getFigureSprite().animateExpBar((float) combineModel.getExp() / combineModel.getExpToNextLevel(), createFinishListener());
        }
    }

    public void addExp(long exp) {
        combineModel.addExp(exp);
        updateExp();
    }

    // Applies every pending level-up at once, without animation
    private void advanceLevel() {
        if (combineModel.getLevel() == combineModel.getMaxLevel()) {
            expBar.setProgress(combineModel.getExp(), combineModel.getExpToNextLevel());
            isFinished = true;
            activity.onScenePush(nextScene);
        } else if (combineModel.getExp() >= combineModel.getExpToNextLevel()) {
            expBar.getFigureSprite().setExpNumber(combineModel.getExpToNextLevel());
            // The recursion ends when the level cap is hit or exp falls below the next
            // requirement. isFinished is set in both end cases, so a LevelUpFinishListener from an
            // animation still running does not level up a second time.
            combineModel.levelUp();
            expBar.getFigureSprite().setNextExpNumber(combineModel.getExpToNextLevel());
            expBar.clearFont();
            expBar.getFigureSprite().setExpBarRatio(1f);
            advanceLevel();
        } else {
            isFinished = true;
            expBar.setProgress(combineModel.getExp(), combineModel.getExpToNextLevel());
            expBar.getFigureSprite().setExpNumber(combineModel.getExp());
            expBar.getFigureSprite().setExpBarRatio((float) combineModel.getExp() / combineModel.getExpToNextLevel());
            activity.onScenePush(nextScene);
        }
    }

    @Override
    protected org.anddev.andengine.d.d.e[] createChildren() {
        return new org.anddev.andengine.d.d.e[]{this};
    }

    @Override
    public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean rtnVal;
        // A touch whose g() check passes is consumed and routed to onNextTurn. That skips ahead
        // while the animation runs and returns to CombinePanel once it has finished.
        if (pSceneTouchEvent.g()) {
            onNextTurn();
            rtnVal = true;
        } else {
            rtnVal = false;
        }
        return rtnVal;
    }

    private EmptyModifierListener createFinishListener() {
        return new ExpFinishListener(this);
    }

    @Override
    public void onNextTurn() {

        if (isFinished) {
            // combinePanel reads its bar values from the same combineModel.
            combinePanel.setExp(combineModel.getExp(), combineModel.getExpToNextLevel());
            activity.switchScene(combinePanel);
        } else {
            advanceLevel();
        }
    }

}
