// Stand-in for the 2D engine's SoundManager (obfuscated name a.b.c): keeps the loaded sounds; while the
// engine is paused sounds do not start and playing ones stop.
package org.anddev.andengine.a.b;

import java.util.ArrayList;

public class c {
    private final ArrayList<a_2> sounds = new ArrayList<a_2>();
    private boolean paused;

    void add(a_2 sound) {
        sounds.add(sound);
    }

    boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (paused) {
            for (a_2 s : sounds) {
                s.e();
            }
        }
    }
}
