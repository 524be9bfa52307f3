/*
 * Handles a press on a bought figure view: it clears the scene's needsRefresh flag, then opens a
 * LoadingDialog whose PurchaseCallback builds and switches to a WantedFightPanel for that figure.
 */
package com.cyvelix.pirate.scene.main.wanted;

import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.dialog.LoadingListener;

import org.anddev.andengine.ext.TouchAdapter;

class BuyAnimationListener extends TouchAdapter {

    final WantedScene scene;
    private final Figure figure;

    BuyAnimationListener(WantedScene scene, Figure figure) {
        this.scene = scene;
        this.figure = figure;
    }

    @Override
    public void onPress(org.anddev.andengine.d.e.a_2 touchable) {
        // Cleared so that the scene's next onEnd does not post RefreshFiguresTask.
        scene.needsRefresh = false;

        LoadingListener listener = new PurchaseCallback(this, figure);
        LoadableScene loading = new LoadingDialog(listener);
        loading.createScene();
    }
}
