/*
 * Sends each press of the menu's back button to BattleMenuScene.hideMenu, which calls close on the
 * menu scene.
 */
package com.cyvelix.pirate.battle2;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class BackButtonListener extends AndButtonListener {

    final MenuLayer owner;

    BackButtonListener(final MenuLayer layer) {
        owner = layer;
    }

    @Override
    public void onPress(final AndButton button) {
        owner.scene.hideMenu();
    }

}
