/*
 * Manages a pool of shine sprites built from shine.png. playShine logs the request and gives
 * playFromPool a ShineSpawnAction, which moves a pooled sprite from one point to another and then
 * submits it back to this pool.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.game.AnimatedSpritePoolBatch;
import org.anddev.game.TextureLoader;

/**
 * 闪烁动画池
 */
public class ShineAnimation extends AnimatedSpritePoolBatch {

    public ShineAnimation(org.anddev.andengine.c.a_2 engine, TextureLoader textureLoader) {
        super(engine, textureLoader, "shine.png", 4, 1, 64, 64, 20, 10, 10);
    }

    public void playShine(float duration, float fromX, float fromY, float toX, float toY,
                          Runnable callback) {
        DebugLog.debug("ShineAnimationBatch", "play shine animation!" +
            "from [" + fromX + "," + fromY + "] " +
            "to [" + toX + "," + toY);
        // ShineSpawnAction takes fromX, toX, fromY, toY, so the arguments are reordered from this
        // method's parameter order.
        playFromPool(new ShineSpawnAction(this,
            duration, fromX, toX, fromY, toY, callback));
    }
}
