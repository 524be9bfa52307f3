// Stand-in for the 2D engine's rotate-around-a-point modifier (obfuscated name d.b.p): turns an entity
// from one angle to another (degrees) about the given centre.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.a_2;

public class p extends org.anddev.andengine.h.a.f implements g {
    private final float centerX;
    private final float centerY;

    public p(float duration, int from, int to, int centerX, int centerY) {
        this(duration, from, to, centerX, centerY, null);
    }

    public p(float duration, int from, int to, int centerX, int centerY, h listener) {
        super(duration, from, to, listener, null);
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    protected void a(Object item, float value) {
        ((a_2) item).f(centerX, centerY);
        ((a_2) item).f(value);
    }

    @Override
    protected void a(Object item, float secondsElapsed, float value) {
        ((a_2) item).f(value);
    }
}
