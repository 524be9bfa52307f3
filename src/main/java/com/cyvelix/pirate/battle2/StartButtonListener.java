/*
 * Sends each press of the menu's first button to BattleMenuScene.startBattleMusic, which calls
 * close and then picks boss or battle music.
 */
package com.cyvelix.pirate.battle2;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class StartButtonListener extends AndButtonListener {

    final MenuLayer owner;

    StartButtonListener(final MenuLayer layer) {
        owner = layer;
    }

    @Override
    public void onPress(final AndButton button) {
        owner.scene.startBattleMusic();
    }

}
