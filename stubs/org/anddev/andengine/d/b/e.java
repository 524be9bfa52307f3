// Stand-in for the 2D engine's duration-based entity modifier base (obfuscated name d.b.e): runs for
// a duration, calls a(item) when it starts and a(seconds, item) on each update, and tells its
// listeners when it starts (b) and finishes (a).
package org.anddev.andengine.d.b;

import java.util.ArrayList;

public abstract class e implements g {
    private final float duration;
    private float elapsed;
    private boolean started;
    private boolean finished;
    private final ArrayList<h> listeners = new ArrayList<h>();

    public e(float duration) {
        this(duration, null);
    }

    public e(float duration, h listener) {
        this.duration = duration;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Adds a listener. */
    public void a(h listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Removes a listener. */
    public void b(h listener) {
        listeners.remove(listener);
    }

    protected float getDuration() {
        return duration;
    }

    /** Called once when the modifier starts on the item. */
    protected abstract void a(Object item);

    /** Called on each update with the seconds used. */
    protected abstract void a(float secondsElapsed, Object item);

    @Override
    public float update(float secondsElapsed, Object item) {
        if (finished) {
            return 0;
        }
        if (!started) {
            started = true;
            a(item);
            for (h l : new ArrayList<h>(listeners)) {
                l.b(this, item);
            }
        }
        float used = Math.min(secondsElapsed, duration - elapsed);
        if (used < 0) {
            used = 0;
        }
        elapsed += used;
        a(used, item);
        if (elapsed >= duration) {
            finished = true;
            for (h l : new ArrayList<h>(listeners)) {
                l.a(this, item);
            }
        }
        return used;
    }

    /** Seconds run so far. */
    protected float getElapsed() {
        return elapsed;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void reset() {
        elapsed = 0;
        started = false;
        finished = false;
    }
}
