/*
 * Touch handler for a boss card in LevelDetailPanel: it plays the tap sound and opens a
 * LoadingDialog whose ChallengeCallback builds a fight against this card's FigureInfo and switches
 * to it.
 */
package com.cyvelix.pirate.leveldetail;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.dialog.LoadingDialog;

import org.anddev.andengine.ext.TouchAdapter;

class ChallengeTapListener extends TouchAdapter {

    final LevelDetailPanel panel;
    private final FigureInfo level;

    ChallengeTapListener(LevelDetailPanel panel, FigureInfo level) {
        super();
        this.panel = panel;
        this.level = level;
    }

    @Override
    public void onPress(org.anddev.andengine.d.e.a_2 touchArea) {

        GrandLineApplication.playSoundEffect("tap.ogg");
        new LoadingDialog(new ChallengeCallback(this, this.level)).createScene();
    }
}
