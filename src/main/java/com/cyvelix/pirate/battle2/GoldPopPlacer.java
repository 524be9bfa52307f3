/*
 * Pool listener for GoldPopEffect: it offsets the ready sprite by half its h_() and i_() from the
 * stored point, passes 1.0F to g, and starts it with 60L and a ReleaseCallback.
 */
package com.cyvelix.pirate.battle2;
import org.anddev.game.AnimatedSpriteAnimation;
import org.anddev.game.AnimatedSpriteListener;

class GoldPopPlacer implements AnimatedSpriteListener {

    final GoldPopEffect effect;

    private final float posX;

    private final float posY;

    /**
     * Handed, with the animation, to ReleaseCallback rather than run here.
     */
    private final Runnable onFinish;

    GoldPopPlacer(final GoldPopEffect goldPopEffect, final float x, final float y,
            final Runnable runnable) {
        effect = goldPopEffect;
        posX = x;
        posY = y;
        onFinish = runnable;
    }

    @Override
    public void onSpriteReady(final AnimatedSpriteAnimation animation) {
        org.anddev.andengine.d.f.a_2 sprite = animation.getSprite();
        sprite.e(posX - (sprite.h_() / 2), posY - (sprite.i_() / 2));
        sprite.g(1.0F);
        sprite.a(60L, false, new ReleaseCallback(this, animation,
                onFinish));
    }

}
