/*
 * When its a(...) fires, it submits the scene to spawnAction.owner. Unlike ReleaseCallback, it has
 * no follow-up Runnable.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.d.f.a_2;
import org.anddev.andengine.d.f.b;
import org.anddev.game.AnimatedSpriteAnimation;

class RemoveCallback implements b {
    final EffectPlacer spawnAction;
    private final AnimatedSpriteAnimation scene;

    RemoveCallback(EffectPlacer _spawnAction, AnimatedSpriteAnimation _scene) {
        spawnAction = _spawnAction;
        scene = _scene;
    }

    @Override
    public void a(a_2 shape) {
        spawnAction.owner.submit(scene);
    }
}
