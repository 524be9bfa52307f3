// Stand-in for the 2D engine's single-value span modifier base (obfuscated name h.a.f): moves a value
// from one number to another over a duration; a(item, value) at the start, a(item, seconds, value) on updates.
package org.anddev.andengine.h.a;

public abstract class f extends org.anddev.andengine.d.b.e {
    private final float from;
    private final float to;
    private final org.anddev.andengine.h.a.a.j ease;

    public f(float duration, float from, float to) {
        this(duration, from, to, null, org.anddev.andengine.h.a.a.j.a);
    }

    protected f(float duration, float from, float to, org.anddev.andengine.d.b.h listener,
            org.anddev.andengine.h.a.a.j ease) {
        super(duration, listener);
        this.from = from;
        this.to = to;
        this.ease = ease == null ? org.anddev.andengine.h.a.a.j.a : ease;
    }

    protected abstract void a(Object item, float value);

    protected abstract void a(Object item, float secondsElapsed, float value);

    @Override
    protected void a(Object item) {
        a(item, from);
    }

    @Override
    protected void a(float secondsElapsed, Object item) {
        float p = getDuration() <= 0 ? 1 : ease.a(getElapsed() / getDuration());
        a(item, secondsElapsed, from + (to - from) * p);
    }
}
