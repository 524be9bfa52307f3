/*
 * Static helpers that attach modifiers to sprites through a(). fadeInAll also walks each sprite's
 * children, and fadeInStaggered applies it to a whole array.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.modifier.ColorModifier;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.b.n;
import org.anddev.andengine.d.b.o;
import org.anddev.andengine.d.b.t;
import org.anddev.andengine.ext.modifier.ShakeModifier;

public class SpriteEffects {

    public static void slideIn(c_2 sprite, float dropOffset, float duration) {
        final float originX = sprite.R();
        // alignedX is R() plus dropOffset. For example, 100 and 20 give the pairs 100 to 120 and
        // then 120 to 100, each over duration, inside one t.
        final float alignedX = originX + dropOffset;
        sprite.a(new t(
                new n(duration, originX, alignedX),
                new n(duration, alignedX, originX)));
    }

    public static void pulse(c_2 sprite, float duration, float speed, float magnitude) {
        sprite.a(new ShakeModifier(duration, speed, magnitude));
    }

    public static void fadeInAll(c_2 sprite, float duration, Runnable listener) {
        // Every value here runs from 1 to 0. Children recurse with a null listener, so only the
        // sprite from the outer call carries the listener.
        sprite.a(new o(new RunnableActionListener(listener),
                new org.anddev.andengine.d.b.a_2(duration, 1f, 0f),
                new ColorModifier(duration, 1f, 0f, 1f, 0f, 1f, 0f)));
        final int childCount = sprite.W();
        for (int childIndex = 0; childIndex < childCount; ++childIndex) {
            SpriteEffects.fadeInAll(sprite.m(childIndex), duration, null);
        }
    }

    public static void fadeInSequence(c_2[] sprites, float duration, Runnable listener) {
        final int count = sprites.length;
        for (int idx = 0; idx < count; ++idx) {
            sprites[idx].b(false);
            // Each sprite first gets b(false), then a RunnableCallback holding its array index and
            // the shared listener. Its values run from 0 to 1.
            sprites[idx].a(new o(new RunnableCallback(idx, listener),
                    new org.anddev.andengine.d.b.a_2(duration, 0f, 1f),
                    new ColorModifier(duration, 0f, 1f, 0f, 1f, 0f, 1f)));
        }
    }

    /**
     * Only the first sprite carries the listener, so an empty array attaches nothing and the
     * listener is never passed on.
     */
    public static void fadeInStaggered(c_2[] sprites, float duration, Runnable listener) {
        final int count = sprites.length;
        for (int idx = 0; idx < count; ++idx) {
            if (idx == 0) {
                SpriteEffects.fadeInAll(sprites[idx], duration, listener);
            } else {
                SpriteEffects.fadeInAll(sprites[idx], duration, null);
            }
        }
    }
}
