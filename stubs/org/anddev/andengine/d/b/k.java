// Stand-in for the 2D engine's move-by modifier (obfuscated name d.b.k): moves an entity by (dx, dy) over a duration.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.a_2;

public class k extends e {
    private final float dx;
    private final float dy;

    public k(float duration, float dx, float dy) {
        super(duration);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    protected void a(Object item) {
    }

    @Override
    protected void a(float secondsElapsed, Object item) {
        float f = getDuration() <= 0 ? 1 : secondsElapsed / getDuration();
        a_2 entity = (a_2) item;
        entity.e(entity.Q() + dx * f, entity.R() + dy * f);
    }
}
