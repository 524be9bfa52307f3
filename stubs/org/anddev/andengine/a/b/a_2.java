// Stand-in for the 2D engine's Sound (obfuscated name a.b.a_2): one sound effect that keeps its state
// (playing, looping, loop count, play count) without playing anything.
package org.anddev.andengine.a.b;

public class a_2 {
    private final c manager;
    private final String source;
    private boolean looping;
    private int loopCount;
    private boolean playing;
    private int plays;

    a_2(c manager, String source) {
        this.manager = manager;
        this.source = source;
        manager.add(this);
    }

    /** Loops without end. */
    public void a(boolean loop) {
        this.looping = loop;
    }

    /** Number of extra loops. */
    public void a(int loopCount) {
        this.loopCount = loopCount;
        this.looping = false;
    }

    /** Plays (ignored while the engine is paused). */
    public void d() {
        if (!manager.isPaused()) {
            playing = true;
            plays++;
        }
    }

    /** Stops. */
    public void e() {
        playing = false;
    }

    @Override
    public String toString() {
        return "sound " + source + (playing ? " playing" : "") + (looping ? " looping" : "") + " plays=" + plays;
    }
}
