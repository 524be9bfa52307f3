/*
 * Pool listener for BattleScene effects: once a sprite is ready, it is offset by half its h_() and
 * i_() from the stored point, given g(2F), and started with 65L and a RemoveCallback for the
 * animation.
 */
package com.cyvelix.pirate.battle2;
import org.anddev.game.AnimatedSpriteAnimation;
import org.anddev.game.AnimatedSpriteListener;

class EffectPlacer implements AnimatedSpriteListener {

    final BattleScene owner;

    private final float posX;

    private final float posY;

    EffectPlacer(final BattleScene scene, final float positionX, final float positionY) {
        owner = scene;
        posX = positionX;
        posY = positionY;
    }

    @Override
    public void onSpriteReady(final AnimatedSpriteAnimation animation) {
        org.anddev.andengine.d.f.a_2 sprite = animation.getSprite();
        sprite.e(posX - (sprite.h_() / 2), posY - (sprite.i_() / 2));
        sprite.g(2F);
        sprite.a(65L, false, new RemoveCallback(this, animation));
    }
}
