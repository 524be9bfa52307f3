// Stand-in for the 2D engine's scale modifier (obfuscated name d.b.s): scales an entity from one factor to another.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.a_2;

public class s extends org.anddev.andengine.h.a.f implements g {
    public s(float duration, float from, float to) {
        super(duration, from, to);
    }

    public s(float duration, float from, float to, h listener) {
        super(duration, from, to, listener, null);
    }

    public s(float duration, float from, float to, org.anddev.andengine.h.a.a.j ease) {
        super(duration, from, to, null, ease);
    }

    public s(float duration, float from, float to, h listener, org.anddev.andengine.h.a.a.j ease) {
        super(duration, from, to, listener, ease);
    }

    @Override
    protected void a(Object item, float value) {
        ((a_2) item).g(value);
    }

    @Override
    protected void a(Object item, float secondsElapsed, float value) {
        ((a_2) item).g(value);
    }
}
