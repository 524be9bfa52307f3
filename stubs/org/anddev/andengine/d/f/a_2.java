// Stand-in for the 2D engine's AnimatedSprite (obfuscated name d.f.a_2): steps through the tiles of a
// tiled region with frame durations in milliseconds, looping or a number of times, then tells its listener.
package org.anddev.andengine.d.f;

public class a_2 extends c implements org.anddev.andengine.d.d.e {
    private long[] durations;
    private int[] frames;
    private int loopsLeft;
    private boolean infinite;
    private boolean running;
    private int frameIndex;
    private long frameElapsedMillis;
    private b listener;

    public a_2(float x, float y, org.anddev.andengine.opengl.c.e.d region) {
        this(x, y, region.b(), region.o(), region);
    }

    public a_2(float x, float y, float width, float height, org.anddev.andengine.opengl.c.e.d region) {
        super(x, y, width, height, region);
    }

    private long[] same(long duration) {
        long[] d = new long[region.getTileCount()];
        java.util.Arrays.fill(d, duration);
        return d;
    }

    private static int[] all(int count) {
        int[] f = new int[count];
        for (int i = 0; i < count; i++) {
            f[i] = i;
        }
        return f;
    }

    public void a(long frameDuration) {
        a(frameDuration, true, null);
    }

    public void a(long frameDuration, boolean loop) {
        a(frameDuration, loop, null);
    }

    public void a(long[] frameDurations, boolean loop) {
        start(frameDurations, all(frameDurations.length), loop ? -1 : 0, null);
    }

    public void a(long frameDuration, boolean loop, b listener) {
        start(same(frameDuration), all(region.getTileCount()), loop ? -1 : 0, listener);
    }

    /** Plays the frames loopCount more times after the first (0 = once). */
    public void a(long frameDuration, int loopCount, b listener) {
        start(same(frameDuration), all(region.getTileCount()), loopCount, listener);
    }

    public void a(long[] frameDurations, int[] frames, int loopCount, b listener) {
        start(frameDurations, frames, loopCount, listener);
    }

    private void start(long[] durations, int[] frames, int loopCount, b listener) {
        this.durations = durations;
        this.frames = frames;
        this.infinite = loopCount < 0;
        this.loopsLeft = loopCount;
        this.listener = listener;
        this.frameIndex = 0;
        this.frameElapsedMillis = 0;
        this.running = frames.length > 0;
        if (running) {
            tile = frames[0];
        }
    }

    /** Stops the animation. */
    public void f() {
        running = false;
    }

    /**
     * Whether an animation is playing. (The engine's own query shares its obfuscated name c() with
     * the entity's void c() hook, which Java source cannot declare, so callers use this name.)
     */
    public boolean isAnimationRunning() {
        return running;
    }

    @Override
    protected void b(float secondsElapsed) {
        super.b(secondsElapsed);
        if (!running) {
            return;
        }
        frameElapsedMillis += Math.round(secondsElapsed * 1000);
        while (running && frameElapsedMillis >= durations[frameIndex]) {
            frameElapsedMillis -= durations[frameIndex];
            frameIndex++;
            if (frameIndex >= frames.length) {
                if (infinite || loopsLeft > 0) {
                    loopsLeft--;
                    frameIndex = 0;
                } else {
                    frameIndex = frames.length - 1;
                    running = false;
                    if (listener != null) {
                        listener.a(this);
                    }
                    break;
                }
            }
            tile = frames[frameIndex];
            if (durations[frameIndex] <= 0) {
                break;
            }
        }
    }
}
