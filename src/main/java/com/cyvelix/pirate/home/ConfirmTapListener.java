package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.AndButtonListener;

/**
 * Tap handler that plays the tap sound, calls close() on the owning scene, then passes that scene's
 * figure to its select listener.
 */
class ConfirmTapListener extends AndButtonListener {
    final FigureSelectScene owner;

    ConfirmTapListener(FigureSelectScene ref) {
        this.owner = ref;
    }

    @Override
    public void onPress(AndButton button) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        this.owner.close();
        // The select listener is optional. With none set, the tap only plays the sound and calls
        // close().
        if (this.owner.selectListener != null) {
            this.owner.selectListener.onResult(this.owner.figures);
        }
    }
}
