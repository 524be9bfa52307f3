// Stand-in for the 2D engine's rotation modifier (obfuscated name d.b.r): turns an entity from one angle (degrees) to another.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.a_2;

public class r extends org.anddev.andengine.h.a.f implements g {
    public r(float duration, float from, float to) {
        super(duration, from, to);
    }

    @Override
    protected void a(Object item, float value) {
        ((a_2) item).f(value);
    }

    @Override
    protected void a(Object item, float secondsElapsed, float value) {
        ((a_2) item).f(value);
    }
}
