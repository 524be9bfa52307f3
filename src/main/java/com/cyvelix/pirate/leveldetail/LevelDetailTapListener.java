/*
 * Touch-area handler, used for the BattleActivityPanel in LevelDetailPanel, that plays the tap
 * sound and calls onEnter on its panel.
 */
package com.cyvelix.pirate.leveldetail;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.TouchAdapter;

class LevelDetailTapListener extends TouchAdapter {

    final LevelDetailPanel panel;

    LevelDetailTapListener(LevelDetailPanel panel) {

        super();

        this.panel = panel;
    }

    @Override
    public void onPress(org.anddev.andengine.d.e.a_2 touchArea) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        panel.onEnter();
    }
}
