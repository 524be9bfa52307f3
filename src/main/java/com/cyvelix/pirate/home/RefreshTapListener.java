package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.AndButtonListener;

/**
 * Tap handler that calls close() on the owner first and then asks it for a battle through
 * onBattleRequest.
 */
class RefreshTapListener extends AndButtonListener {
    final FigureSelectScene owner;

    RefreshTapListener(FigureSelectScene ref) {
        this.owner = ref;
    }

    @Override
    public void onPress(AndButton button) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        this.owner.close();
        this.owner.onBattleRequest();
    }
}
