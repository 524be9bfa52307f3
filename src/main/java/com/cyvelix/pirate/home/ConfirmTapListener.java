package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.e;

/**
 * Tap handler that plays the tap sound, calls e_() on the owning scene, then passes that scene's
 * figure to its select listener.
 */
class ConfirmTapListener extends e {
    final FigureSelectScene owner;

    ConfirmTapListener(FigureSelectScene ref) {
        this.owner = ref;
    }

    @Override
    public void a(org.anddev.andengine.ext.d.a_2 button) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        this.owner.e_();
        // The select listener is optional. With none set, the tap only plays the sound and calls
        // e_().
        if (this.owner.selectListener != null) {
            this.owner.selectListener.onResult(this.owner.figure);
        }
    }
}
