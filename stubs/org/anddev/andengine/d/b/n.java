// Stand-in for the 2D engine's move-y modifier (obfuscated name d.b.n): moves an entity's y only.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.a_2;

public class n extends org.anddev.andengine.h.a.f implements g {
    public n(float duration, float from, float to) {
        super(duration, from, to);
    }

    public n(float duration, float from, float to, h listener) {
        super(duration, from, to, listener, null);
    }

    @Override
    protected void a(Object item, float value) {
        ((a_2) item).e(((a_2) item).Q(), value);
    }

    @Override
    protected void a(Object item, float secondsElapsed, float value) {
        ((a_2) item).e(((a_2) item).Q(), value);
    }
}
