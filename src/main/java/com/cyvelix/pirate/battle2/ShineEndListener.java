/*
 * Fires when a shine move finishes. It logs the sprite, submits the scene back to the
 * ShineAnimation batch, and then runs the optional callback. The sprite field is read only by the
 * log line, and a null callback is skipped.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.f.a_2;
import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.h.a.h;
import org.anddev.game.AnimatedSpriteAnimation;

class ShineEndListener extends EmptyModifierListener {
    final ShineSpawnAction spawnAction;
    private final a_2 sprite;
    private final AnimatedSpriteAnimation scene;
    private final Runnable callback;

    ShineEndListener(ShineSpawnAction spawnAction, a_2 sprite, AnimatedSpriteAnimation scene, Runnable callback) {
        this.spawnAction = spawnAction;
        this.sprite = sprite;
        this.scene = scene;
        this.callback = callback;
    }

    @Override
    public void onModifierFinished(h modifier, c_2 pEntity) {
        DebugLog.debug("ShineAnimationBatch", "shine animation end!sprite=" + sprite);
        spawnAction.batch.submit(scene);

        if (callback != null) {
            callback.run();
        }
    }
}
