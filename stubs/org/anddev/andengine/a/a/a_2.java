// Stand-in for the 2D engine's Music (obfuscated name a.a.a_2): one music track that keeps its state
// (playing, paused, looping, position, released) without playing anything. d() gives a MediaPlayer view
// of that state (isPlaying, seekTo, error listener).
package org.anddev.andengine.a.a;

import android.media.MediaPlayer;

public class a_2 {
    private final c manager;
    private final String source;
    private boolean playing;
    private boolean looping;
    private int position;
    private boolean released;
    private final MediaPlayer player = new MediaPlayer() {
        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekTo(int millis) {
            position = millis;
        }

        @Override
        public int getCurrentPosition() {
            return position;
        }

        @Override
        public void setLooping(boolean loop) {
            looping = loop;
        }

        @Override
        public boolean isLooping() {
            return looping;
        }

        @Override
        public void start() {
            f();
        }

        @Override
        public void pause() {
            g();
        }

        @Override
        public void release() {
            playing = false;
            released = true;
        }
    };

    a_2(c manager, String source) {
        this.manager = manager;
        this.source = source;
        manager.add(this);
    }

    /** Looping. */
    public void a(boolean loop) {
        this.looping = loop;
    }

    /** Playing. */
    public boolean c() {
        return playing;
    }

    public MediaPlayer d() {
        return player;
    }

    /** Plays (or resumes). */
    public void f() {
        if (!released) {
            playing = true;
        }
    }

    /** Pauses. */
    public void g() {
        playing = false;
    }

    @Override
    public String toString() {
        return "music " + source + (playing ? " playing" : "") + (looping ? " looping" : "");
    }
}
