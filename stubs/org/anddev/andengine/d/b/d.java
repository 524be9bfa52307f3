// Stand-in for the 2D engine's two-value span modifier base (obfuscated name d.b.d): moves two values
// (e.g. x and y, or width and height) together, given as (fromA, toA, fromB, toB); b(item, a, b) at the start, a(item, percentage, a, b) on updates.
package org.anddev.andengine.d.b;

public abstract class d extends e {
    private final float fromA, fromB, toA, toB;
    private final org.anddev.andengine.h.a.a.j ease;

    public d(float duration, float fromA, float toA, float fromB, float toB) {
        this(duration, fromA, toA, fromB, toB, null);
    }

    public d(float duration, float fromA, float toA, float fromB, float toB, h listener) {
        this(duration, fromA, toA, fromB, toB, listener, null);
    }

    protected d(float duration, float fromA, float toA, float fromB, float toB, h listener,
            org.anddev.andengine.h.a.a.j ease) {
        super(duration, listener);
        this.fromA = fromA;
        this.fromB = fromB;
        this.toA = toA;
        this.toB = toB;
        this.ease = ease == null ? org.anddev.andengine.h.a.a.j.a : ease;
    }

    protected abstract void a(Object item, float percentageDone, float a, float b);

    protected abstract void b(Object item, float a, float b);

    @Override
    protected void a(Object item) {
        b(item, fromA, fromB);
    }

    @Override
    protected void a(float secondsElapsed, Object item) {
        float p = getDuration() <= 0 ? 1 : getElapsed() / getDuration();
        float e = ease.a(p);
        a(item, p, fromA + (toA - fromA) * e, fromB + (toB - fromB) * e);
    }
}
