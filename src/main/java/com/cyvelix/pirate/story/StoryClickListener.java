package com.cyvelix.pirate.story;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.a_2;
import org.anddev.andengine.ext.ui.e;

/**
 * Skip button. It plays the tap sound and ends the story at once through e_().
 */
class StoryClickListener extends e {
    final StoryScene scene;

    StoryClickListener(StoryScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(a_2 btn) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        scene.e_();
    }
}
