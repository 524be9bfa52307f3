// Stand-in for the 2D engine's alpha modifier (obfuscated name d.b.a_2): fades an entity's alpha from one value to another.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.c_2;

public class a_2 extends org.anddev.andengine.h.a.f implements g {
    public a_2(float duration, float from, float to) {
        super(duration, from, to);
    }

    @Override
    protected void a(Object item, float value) {
        ((c_2) item).c(value);
    }

    @Override
    protected void a(Object item, float secondsElapsed, float value) {
        ((c_2) item).c(value);
    }
}
