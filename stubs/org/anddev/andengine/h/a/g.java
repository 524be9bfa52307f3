// Stand-in for the 2D engine's triple-value span modifier base (obfuscated name h.a.g): moves three
// values together; b(item, a, b, c) at the start, a(item, percentage, a, b, c) on updates.
package org.anddev.andengine.h.a;

public abstract class g extends org.anddev.andengine.d.b.e {
    private final float fromA, fromB, fromC, toA, toB, toC;
    private final org.anddev.andengine.h.a.a.j ease;

    public g(float duration, float fromA, float fromB, float fromC, float toA, float toB, float toC,
            org.anddev.andengine.d.b.h listener, org.anddev.andengine.h.a.a.j ease) {
        super(duration, listener);
        this.fromA = fromA;
        this.fromB = fromB;
        this.fromC = fromC;
        this.toA = toA;
        this.toB = toB;
        this.toC = toC;
        this.ease = ease == null ? org.anddev.andengine.h.a.a.j.a : ease;
    }

    protected abstract void a(Object item, float percentageDone, float a, float b, float c);

    protected abstract void b(Object item, float a, float b, float c);

    @Override
    protected void a(Object item) {
        b(item, fromA, fromB, fromC);
    }

    @Override
    protected void a(float secondsElapsed, Object item) {
        float p = getDuration() <= 0 ? 1 : getElapsed() / getDuration();
        float e = ease.a(p);
        a(item, p, fromA + (toA - fromA) * e, fromB + (toB - fromB) * e, fromC + (toC - fromC) * e);
    }
}
