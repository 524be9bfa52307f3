package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

/**
 * Back button handler. It plays the tap sound, then calls close() on the owning scene.
 */
class BackTapListener extends AndButtonListener {

    final LevelScene scene;

    BackTapListener(LevelScene scene) {
        super();
        this.scene = scene;
    }

    @Override
    public void onPress(AndButton button) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        scene.close();
    }
}
