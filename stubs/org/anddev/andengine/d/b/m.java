// Stand-in for the 2D engine's move-x modifier (obfuscated name d.b.m): moves an entity's x only.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.a_2;

/**
 * Moves only an entity's x, keeping its current y on each update.
 */
public class m extends org.anddev.andengine.h.a.f implements g {
    public m(float duration, float from, float to) {
        super(duration, from, to);
    }

    public m(float duration, float from, float to, h listener) {
        super(duration, from, to, listener, null);
    }

    public m(float duration, float from, float to, org.anddev.andengine.h.a.a.j ease) {
        super(duration, from, to, null, ease);
    }

    @Override
    protected void a(Object item, float value) {
        ((a_2) item).e(value, ((a_2) item).R());
    }

    @Override
    protected void a(Object item, float secondsElapsed, float value) {
        ((a_2) item).e(value, ((a_2) item).R());
    }
}
