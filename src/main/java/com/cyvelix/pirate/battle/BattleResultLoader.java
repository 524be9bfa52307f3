/*
 * Second loading step on the result path. onScreenReady builds a GameMenuScene and waits on the
 * timer's monitor while the timer runs. onFinished makes that menu current and switches it to a
 * BattleResultPanel filled from the stage and the stopped timer.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle2.BattleResultPanel;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.ext.DebugLog;

class BattleResultLoader implements LoadingListener {

    final ResultLoadListener owner;
    private final ElapsedTimer timer;
    private final boolean levelPassed;
    /**
     * Set only in onScreenReady; onFinished relies on it having been set first.
     */
    GameMenuScene menuScene;

    BattleResultLoader(ResultLoadListener owner, ElapsedTimer timer,
                       boolean levelPassed) {
        this.owner = owner;
        this.timer = timer;
        this.levelPassed = levelPassed;
        this.menuScene = null;
    }

    @Override
    public void onFinished() {
        if (DebugLog.enabled)
            DebugLog.debug("Battle", "showBattleResult... load finish");

        // The chapter name is looked up by stage id in battleSeniorTable, the same table
        // BattleScene uses for the background image.
        String chapterName = GrandLineApplication.getInstance().getTableFacade().battleSeniorTable.getName(owner.battle.stage.getStageId());

        // The menu is made the current scene before switchScene is called on it.
        GrandLineApplication.getInstance().getSceneStack().setScene(menuScene);
        // The timer's start time, delay, duration and finished flag are read after onScreenReady's
        // wait, so they describe the stopped timer unless that wait was interrupted.
        menuScene
                .switchScene(new BattleResultPanel(menuScene, chapterName,
                        owner.battle.stage.getName(), owner.battle.stage
                        .getTime(), owner.battle.stage
                        .getRewardCount(), owner.battle.stage.getRewardList()
                        .getFigureIds(), this.timer.getStartTime(), this.timer
                        .getDelay(), this.timer.getDuration(),
                        levelPassed, PassedLevelManager
                        .getInstance().isExtraLevel(
                                owner.battle.stage.getStageId()),
                        this.timer.isFinished()));
    }

    @Override
    public void onScreenReady(LoadableScene paramLoadableScene) {
        this.menuScene = new GameMenuScene();
        // This holds the timer's monitor. While the timer is running, the loading thread blocks until
        // another thread calls notify on the same timer. An interrupt is only printed, and loading
        // continues.
        synchronized (this.timer) {
            try {
                while (this.timer.isRunning()) {
                    if (DebugLog.enabled)
                        DebugLog.debug("Battle", "showBattleResult... wait");
                    this.timer.wait();
                }
                if (DebugLog.enabled)
                    DebugLog.debug("Battle", "showBattleResult... continue");
            } catch (InterruptedException localInterruptedException) {
                localInterruptedException.printStackTrace();
            }
            // Logged after the wait, whether it ended normally or by interrupt.
            if (DebugLog.enabled)
                DebugLog.debug("Battle", "showBattleResult... extraGoldcoin=" + this.timer.getDelay());
        }
    }
}
