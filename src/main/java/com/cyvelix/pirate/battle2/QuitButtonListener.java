/*
 * Sends each press of the menu's quit button to BattleMenuScene.showQuitDialog, which opens the
 * ReviveDialog created with BattleEndReason.active_quit.
 */
package com.cyvelix.pirate.battle2;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class QuitButtonListener extends AndButtonListener {

    final MenuLayer owner;

    QuitButtonListener(final MenuLayer layer) {
        owner = layer;
    }

    @Override
    public void onPress(final AndButton button) {
        owner.scene.showQuitDialog();
    }

}
