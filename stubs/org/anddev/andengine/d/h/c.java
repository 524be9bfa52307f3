// Stand-in for the 2D engine's frame counter (obfuscated name d.h.c), kept by the game as a profiler.
package org.anddev.andengine.d.h;

public class c implements org.anddev.andengine.c.b.a_2 {
    private int frames;
    private float seconds;

    @Override
    public void a_(float secondsElapsed) {
        frames++;
        seconds += secondsElapsed;
    }

    @Override
    public void b_() {
        frames = 0;
        seconds = 0;
    }
}
