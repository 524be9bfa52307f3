/*
 * When its a(...) fires, it submits the scene to spawnAction.effect and then runs the callback if
 * one was given; a null callback is allowed and skipped.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.d.f.a_2;
import org.anddev.andengine.d.f.b;
import org.anddev.game.AnimatedSpriteAnimation;

class ReleaseCallback implements b {
    final GoldPopPlacer spawnAction;
    private final AnimatedSpriteAnimation scene;
    private final Runnable callback;

    ReleaseCallback(GoldPopPlacer _spawnAction, AnimatedSpriteAnimation _scene, Runnable _callback) {
        spawnAction = _spawnAction;
        scene = _scene;
        callback = _callback;
    }

    @Override
    public void a(a_2 shape) {
        spawnAction.effect.submit(scene);
        if (callback != null) {
            callback.run();
        }
    }
}
