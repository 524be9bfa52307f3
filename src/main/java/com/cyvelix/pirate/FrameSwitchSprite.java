/*
 * Cycles through a fixed set of same-sized frames, each built at the origin from a named texture
 * region and passed to d. At first only frame 0 gets b(true). Nothing advances until
 * setFrameDuration sets the period and starts the cycle. From then on, each b(secondsElapsed)
 * update adds time and moves to the next frame, wrapping to 0, once the period is reached.
 */
package com.cyvelix.pirate;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.f.d;

public class FrameSwitchSprite extends a_2 {

    private final d[] sprites;
    private final int frameCount;
    private final float width;
    private final float height;
    private float frameDuration;
    private int currentIndex;
    private boolean running;
    private float elapsed;

    public FrameSwitchSprite(float width, float height, String[] spriteNames) {
        this.width = width;
        this.height = height;
        this.frameCount = spriteNames.length;
        this.sprites = new d[frameCount];
        for (int i = 0; i < frameCount; i++) {
            d sprite = new d(0, 0, width, height, GrandLineApplication
                    .getTextureRegion(spriteNames[i]));
            sprites[i] = sprite;
            sprite.b(false);
            d(sprite);
        }
        // Needs at least one name; an empty array throws ArrayIndexOutOfBoundsException here.
        sprites[0].b(true);
    }

    /**
     * Sets the duration of each frame and starts the animation.
     *
     * @param frameDuration Duration of each frame
     */
    public void setFrameDuration(float frameDuration) {
        this.frameDuration = frameDuration;
        this.running = true;
    }

    @Override
    protected void b(float secondsElapsed) {
        super.b(secondsElapsed);
        if (running) {
            this.elapsed += secondsElapsed;
            // A long gap advances only one frame. With a duration of 0.1 and 0.35 seconds elapsed,
            // the index moves once and elapsed resets to 0, which drops the excess.
            if (elapsed >= frameDuration) {
                currentIndex++;
                if (currentIndex == frameCount) {
                    currentIndex = 0;
                }
                this.elapsed = 0;
            }
            // Every running update reapplies b to all frames, so only the current index ends up
            // with b(true).
            for (int i = 0; i < frameCount; i++) {
                if (i == currentIndex) {
                    sprites[i].b(true);
                } else {
                    sprites[i].b(false);
                }
            }
        }
    }
}
