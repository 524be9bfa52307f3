// Stand-in for the 2D engine's move-by modifier (obfuscated name d.b.k): moves an entity by (dx, dy) over a duration.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.a_2;

public class k extends ByModifier {
    private final float dx;
    private final float dy;

    public k(float duration, float dx, float dy) {
        super(duration);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    void by(a_2 entity, float f) {
        entity.e(entity.Q() + dx * f, entity.R() + dy * f);
    }
}
