/*
 * Loading-screen callback that builds a WantedFightPanel for the pressed figure when the screen is
 * ready, and switches the host to it when loading finishes.
 */
package com.cyvelix.pirate.scene.main.wanted;

import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.panel.wanted.WantedFightPanel;

class PurchaseCallback implements LoadingListener {

    final BuyAnimationListener owner;
    private final Figure figure;
    /**
     * Null until onScreenReady runs; onFinished relies on that call having come first.
     */
    WantedFightPanel handler;

    PurchaseCallback(BuyAnimationListener owner, Figure figure) {
        this.owner = owner;
        this.figure = figure;
        handler = null;
    }

    @Override
    public void onScreenReady(LoadableScene loadable) {
        handler = new WantedFightPanel(owner.scene.host, owner.scene, figure);
    }

    @Override
    public void onFinished() {
        owner.scene.host.switchScene(handler);
    }
}
