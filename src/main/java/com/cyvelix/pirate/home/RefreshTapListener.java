package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.e;

/**
 * Tap handler that calls e_() on the owner first and then asks it for a battle through
 * onBattleRequest.
 */
class RefreshTapListener extends e {
    final FigureSelectScene owner;

    RefreshTapListener(FigureSelectScene ref) {
        this.owner = ref;
    }

    @Override
    public void a(org.anddev.andengine.ext.d.a_2 button) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        this.owner.e_();
        this.owner.onBattleRequest();
    }
}
