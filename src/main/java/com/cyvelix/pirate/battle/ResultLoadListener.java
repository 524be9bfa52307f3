/*
 * First loading step on the result path. onScreenReady builds a TitleScene around a
 * BattleResultLoader that carries the timer and the levelPassed flag. onFinished makes that title
 * scene current.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.ui.TitleScene;

class ResultLoadListener implements LoadingListener {

    final BattleManager battle;
    private final ElapsedTimer timer;
    private final boolean levelPassed;
    TitleScene titleScene;

    /**
     * The extraGoldcoin argument is stored as timer; BattleResultLoader later waits on it until it
     * stops running.
     */
    ResultLoadListener(BattleManager battle, ElapsedTimer extraGoldcoin,
                       boolean levelPassed) {
        this.battle = battle;
        this.timer = extraGoldcoin;
        this.levelPassed = levelPassed;
        this.titleScene = null;
    }

    @Override
    public void onFinished() {
        GrandLineApplication.getInstance().getSceneStack().setScene(this.titleScene);
    }

    @Override
    public void onScreenReady(LoadableScene paramLoadableScene) {
        titleScene = new TitleScene(new BattleResultLoader(this, timer,
                levelPassed));
    }
}
