// Stand-in for the 2D engine's MusicManager (obfuscated name a.a.c): keeps the loaded music; pauses what
// plays while the engine is paused and resumes it after.
package org.anddev.andengine.a.a;

import java.util.ArrayList;

public class c {
    private final ArrayList<a_2> musics = new ArrayList<a_2>();
    private final ArrayList<a_2> pausedByEngine = new ArrayList<a_2>();

    void add(a_2 music) {
        musics.add(music);
    }

    public void setPaused(boolean paused) {
        if (paused) {
            for (a_2 m : musics) {
                if (m.c()) {
                    m.g();
                    pausedByEngine.add(m);
                }
            }
        } else {
            for (a_2 m : pausedByEngine) {
                m.f();
            }
            pausedByEngine.clear();
        }
    }
}
