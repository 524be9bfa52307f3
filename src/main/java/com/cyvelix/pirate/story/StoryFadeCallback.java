package com.cyvelix.pirate.story;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;

/**
 * Callback for the frame's closing modifier. When a(...) fires, it calls close() on the scene, which
 * unloads the font and notifies finishListener.
 */
class StoryFadeCallback implements h {
    final StoryTapListener tapListener;

    StoryFadeCallback(StoryTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public void a(org.anddev.andengine.h.a.h pModifier, Object pItem) {
        onFinished(pModifier, (c_2) pItem);
    }

    public void onStarted(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
    }

    @Override
    public void b(org.anddev.andengine.h.a.h pModifier, Object pItem) {
        onStarted(pModifier, (c_2) pItem);
    }

    public void onFinished(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
        tapListener.scene.close();
    }
}
