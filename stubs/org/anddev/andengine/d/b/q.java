// Stand-in for the 2D engine's rotate-by modifier (obfuscated name d.b.q): turns an entity by an angle (degrees) over a duration.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.a_2;

public class q extends ByModifier {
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
    void by(a_2 entity, float f) {
        entity.f(entity.getRotation() + angle * f);
    }
}
