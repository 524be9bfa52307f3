/*
 * Forwards each press to the owning AutoFightScene's onStartClicked; the scene sets this listener
 * on its toggle button, so every tap there goes through the scene's checks.
 */
package com.cyvelix.pirate.battle2;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class AutoFightButtonListener extends AndButtonListener {

    final AutoFightScene scene;

    AutoFightButtonListener(final AutoFightScene autoFightScene) {
        scene = autoFightScene;
    }

    @Override
    public void onPress(final AndButton button) {
        scene.onStartClicked();
    }

}
