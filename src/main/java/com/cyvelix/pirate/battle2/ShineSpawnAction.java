/*
 * Carries one playShine request until the pool has a sprite ready. onSpriteReady then applies an l
 * modifier from the start point to the end point with a ShineEndListener, and calls a(40, false)
 * on the sprite.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.d.b.l;
import org.anddev.andengine.d.f.a_2;
import org.anddev.game.AnimatedSpriteAnimation;
import org.anddev.game.AnimatedSpriteListener;

class ShineSpawnAction implements AnimatedSpriteListener {
    final ShineAnimation batch;
    private final float duration;
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;
    private final Runnable callback;

    ShineSpawnAction(ShineAnimation batch, float duration, float fromX, float toX, float fromY, float toY,
                     Runnable callback) {
        this.batch = batch;
        this.duration = duration;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.callback = callback;
    }

    @Override
    public void onSpriteReady(AnimatedSpriteAnimation scene) {
        a_2 sprite = scene.getSprite();

        float halfWidth = sprite.h_() / 2;
        float halfHeight = sprite.i_() / 2;

        // Both endpoints are shifted back by half of h_() and i_(); with an h_() of 64 and a fromX
        // of 100, the x value starts at 68.
        sprite.a(new l(duration, fromX - halfWidth,
            toX - halfWidth, fromY - halfHeight,
            toY - halfHeight,
            new ShineEndListener(this, sprite, scene, callback)));
        sprite.a(40, false);
    }
}
