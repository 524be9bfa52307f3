package com.cyvelix.pirate.story;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

/**
 * Skip button. It plays the tap sound and ends the story at once through close().
 */
class StoryClickListener extends AndButtonListener {
    final StoryScene scene;

    StoryClickListener(StoryScene scene) {
        this.scene = scene;
    }

    @Override
    public void onPress(AndButton btn) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        scene.close();
    }
}
