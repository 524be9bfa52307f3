/*
 * Runnable that WantedScene.onEnd hands to the engine: each view in the scene's figures list goes
 * to host.b and gets X called, then the list is emptied, so the next purchase shifts no older
 * views.
 */
package com.cyvelix.pirate.scene.main.wanted;

import com.cyvelix.pirate.figure.FigureCardView;

import java.util.ArrayList;

class RefreshFiguresTask implements Runnable {

    final WantedScene scene;

    RefreshFiguresTask(WantedScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        for (FigureCardView cardView : (ArrayList<FigureCardView>) scene.figures) {
            scene.host.b((org.anddev.andengine.d.d.e) cardView);
            cardView.X();
        }
        scene.figures.clear();

        // show the hint again
        scene.hint.b(true);
    }
}
