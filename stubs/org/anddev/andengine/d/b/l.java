// Stand-in for the 2D engine's move modifier (obfuscated name d.b.l): moves an entity from (fromX, fromY) to (toX, toY).
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.c_2;

/**
 * Moves an entity between two points through the two-value span base, with optional easing.
 */
public class l extends d {
    public l(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null, null);
    }

    public l(float duration, float fromX, float toX, float fromY, float toY, h listener) {
        this(duration, fromX, toX, fromY, toY, listener, null);
    }

    public l(float duration, float fromX, float toX, float fromY, float toY, org.anddev.andengine.h.a.a.j ease) {
        this(duration, fromX, toX, fromY, toY, null, ease);
    }

    public l(float duration, float fromX, float toX, float fromY, float toY, h listener,
            org.anddev.andengine.h.a.a.j ease) {
        super(duration, fromX, toX, fromY, toY, listener, ease);
    }

    @Override
    protected void a(Object item, float percentageDone, float x, float y) {
        ((c_2) item).e(x, y);
    }

    @Override
    protected void b(Object item, float x, float y) {
        ((c_2) item).e(x, y);
    }
}
