/*
 * Button handler with the same effect as LevelDetailTapListener, used for LevelDetailPanel's top
 * default button: it plays the tap sound, then calls onEnter.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.AndButtonListener;

class LevelDetailTouchListener extends AndButtonListener {

    final LevelDetailPanel panel;

    LevelDetailTouchListener(LevelDetailPanel panel) {

        super();
        this.panel = panel;
    }

    @Override
    public void onPress(AndButton button) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        panel.onEnter();
    }
}
