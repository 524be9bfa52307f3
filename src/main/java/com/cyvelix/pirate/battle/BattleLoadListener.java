/*
 * Second loading step after a battle ends. onScreenReady reports the level end with the battle
 * description and the reason's label, then builds a GameMenuScene. onFinished makes that scene
 * current, then opens the adventure panel for an extra level or enters adventure otherwise.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.stats.BattleEndReason;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.home.GameMenuScene;

class BattleLoadListener implements LoadingListener {

    final LoadFinishListener owner;
    private final BattleEndReason reason;
    /**
     * Null until onScreenReady runs, so onFinished must come after it.
     */
    GameMenuScene menuScene;

    BattleLoadListener(LoadFinishListener owner, BattleEndReason reason) {
        this.owner = owner;
        this.reason = reason;
        this.menuScene = null;
    }

    @Override
    public void onFinished() {
        GrandLineApplication.getInstance().getSceneStack().setScene(menuScene);
        if (PassedLevelManager.getInstance().isExtraLevel(
                owner.battle.stage.getStageId())) {
            this.menuScene.showAdventurePanel();
        } else {
            this.menuScene.enterAdventure();
        }
    }

    @Override
    public void onScreenReady(LoadableScene paramLoadableScene) {
        GrandLineApplication.getInstance().getSoundManager().onLevelEnd(owner.battle.describe(), reason.getLabel());

        this.menuScene = new GameMenuScene();
    }
}
