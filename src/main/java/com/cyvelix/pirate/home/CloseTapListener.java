package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.e;

/**
 * Tap handler that plays the tap sound and calls e_() on the owner. It reports no result to
 * anyone.
 */
class CloseTapListener extends e {
    final FigureSelectScene owner;

    CloseTapListener(FigureSelectScene ref) {
        this.owner = ref;
    }

    @Override
    public void a(org.anddev.andengine.ext.d.a_2 button) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        this.owner.e_();
    }
}
