/*
 * Loading-dialog callback that builds a WantedFightPanel for a card in onScreenReady, using the
 * detail scene as its session, and switches the island to it in onFinished.
 */
package com.cyvelix.pirate.leveldetail;

import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.panel.wanted.WantedFightPanel;

class BattleRequestCallback implements LoadingListener {

    final LevelDetailScene scene;
    private final CardItem item;
    WantedFightPanel result;

    BattleRequestCallback(LevelDetailScene scene, CardItem item) {
        this.scene = scene;
        this.item = item;
        this.result = null;
    }

    @Override
    public void onFinished() {

        // result is null until onScreenReady has run, and the cast succeeds only while the result
        // is a BattleSession.
        scene.island.switchScene((BattleSession) result);
    }

    @Override
    public void onScreenReady(LoadableScene dialog) {

        result = new WantedFightPanel(scene.island, scene, item);
    }
}
