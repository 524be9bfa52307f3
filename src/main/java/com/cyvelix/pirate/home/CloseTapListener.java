package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.AndButtonListener;

/**
 * Tap handler that plays the tap sound and calls close() on the owner. It reports no result to
 * anyone.
 */
class CloseTapListener extends AndButtonListener {
    final FigureSelectScene owner;

    CloseTapListener(FigureSelectScene ref) {
        this.owner = ref;
    }

    @Override
    public void onPress(AndButton button) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        this.owner.close();
    }
}
