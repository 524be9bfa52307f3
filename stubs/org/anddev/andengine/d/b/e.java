// Stand-in for the 2D engine's duration-based entity modifier base (obfuscated name d.b.e): runs for
// a duration, calls a(item) when it starts and a(seconds, item) on each update, and tells its
// listeners when it starts (b) and finishes (a).
package org.anddev.andengine.d.b;

public abstract class e extends ListenedModifier {
    private final float duration;
    private float elapsed;

    public e(float duration) {
        this(duration, null);
    }

    public e(float duration, h listener) {
        super(listener);
        this.duration = duration;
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
    void startOn(Object item) {
        a(item);
    }

    @Override
    float advance(float secondsElapsed, Object item) {
        float used = Math.min(secondsElapsed, duration - elapsed);
        if (used < 0) {
            used = 0;
        }
        elapsed += used;
        a(used, item);
        return used;
    }

    @Override
    boolean hasRunOut() {
        return elapsed >= duration;
    }

    /** Seconds run so far. */
    protected float getElapsed() {
        return elapsed;
    }

    @Override
    public void reset() {
        elapsed = 0;
        super.reset();
    }
}
