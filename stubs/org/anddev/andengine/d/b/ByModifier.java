// Part of the 2D engine stand-in, no engine class of its own: what the move-by (d.b.k) and rotate-by
// (d.b.q) modifiers share. Nothing happens at the start; each update changes the entity by the share
// of the whole change that the seconds used make of the duration (all of it for no duration).
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.a_2;

public abstract class ByModifier extends e {
    ByModifier(float duration) {
        super(duration);
    }

    ByModifier(float duration, h listener) {
        super(duration, listener);
    }

    /** Changes the entity by the given share of the whole change. */
    abstract void by(a_2 entity, float share);

    @Override
    protected void a(Object item) {
    }

    @Override
    protected void a(float secondsElapsed, Object item) {
        float f = getDuration() <= 0 ? 1 : secondsElapsed / getDuration();
        by((a_2) item, f);
    }
}
