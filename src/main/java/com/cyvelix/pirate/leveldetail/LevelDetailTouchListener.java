package com.cyvelix.pirate.leveldetail;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.e;

/**
 * Top button handler with the same effect as LevelDetailTapListener: the tap sound, then onEnter.
 */
class LevelDetailTouchListener extends e {

    final LevelDetailPanel panel;

    LevelDetailTouchListener(LevelDetailPanel panel) {

        super();
        this.panel = panel;
    }

    @Override
    public void a(org.anddev.andengine.ext.d.a_2 button) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        panel.onEnter();
    }
}
