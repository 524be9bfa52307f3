package com.cyvelix.pirate.adventure;

import com.cyvelix.pirate.GrandLineApplication;

/**
 * Back button handler. It plays the tap sound, then calls e_() on the owning scene.
 */
class BackTapListener extends org.anddev.andengine.ext.d.e {

    final LevelScene scene;

    BackTapListener(LevelScene scene) {
        super();
        this.scene = scene;
    }

    @Override
    public void a(org.anddev.andengine.ext.d.a_2 button) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        scene.e_();
    }
}
