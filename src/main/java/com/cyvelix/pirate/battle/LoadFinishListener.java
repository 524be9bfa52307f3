/*
 * First loading step after a battle ends. onScreenReady builds a TitleScene around a
 * BattleLoadListener that carries this listener's battle and the end reason. onFinished then makes
 * that title scene current.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.stats.BattleEndReason;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.ui.TitleScene;

class LoadFinishListener implements LoadingListener {

    final BattleManager battle;
    private final BattleEndReason reason;
    /**
     * Null until onScreenReady runs.
     */
    TitleScene titleScene;

    LoadFinishListener(BattleManager battle, BattleEndReason reason) {
        this.battle = battle;
        this.reason = reason;
        this.titleScene = null;
    }

    @Override
    public void onFinished() {
        GrandLineApplication.getInstance().getSceneStack().setScene(titleScene);
    }

    @Override
    public void onScreenReady(LoadableScene paramLoadableScene) {
        this.titleScene = new TitleScene(new BattleLoadListener(this, reason));
    }
}
