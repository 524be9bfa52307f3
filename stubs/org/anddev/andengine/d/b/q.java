// Stand-in for the 2D engine's rotate-by modifier (obfuscated name d.b.q): turns an entity by an angle (degrees) over a duration.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.a_2;

public class q extends e {
    private final float angle;

    public q(float duration, float angle) {
        super(duration);
        this.angle = angle;
    }

    public q(float duration, int angle, h listener) {
        super(duration, listener);
        this.angle = angle;
    }

    @Override
    protected void a(Object item) {
    }

    @Override
    protected void a(float secondsElapsed, Object item) {
        float f = getDuration() <= 0 ? 1 : secondsElapsed / getDuration();
        a_2 entity = (a_2) item;
        entity.f(entity.getRotation() + angle * f);
    }
}
