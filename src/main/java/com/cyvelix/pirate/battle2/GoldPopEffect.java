/*
 * Pool of gold_pop.png animations; playAt hands the point and a finish Runnable to a
 * GoldPopPlacer, which places the sprite once the pool supplies it.
 */
package com.cyvelix.pirate.battle2;
import org.anddev.game.AnimatedSpritePoolBatch;
import org.anddev.game.TextureLoader;

public class GoldPopEffect extends AnimatedSpritePoolBatch {

    public GoldPopEffect(final org.anddev.andengine.c.a_2 engine, final TextureLoader loader) {
        super(engine, loader, "gold_pop.png", 6, 1, 70, 130, 12, 6, 6);
    }

    public void playAt(final float x, final float y, final Runnable runnable) {
        playFromPool(new GoldPopPlacer(this, x, y, runnable));
    }

}
