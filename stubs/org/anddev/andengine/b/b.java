// Stand-in for the 2D engine's collision helper (obfuscated name b.b): whether a sized entity contains a scene point.
package org.anddev.andengine.b;

/**
 * Tests a scene point, mapped to local coordinates, against inclusive width and height bounds;
 * other entity types give false.
 */
public class b {
    public static boolean a(org.anddev.andengine.d.a_2 entity, float sceneX, float sceneY) {
        float w;
        float h;
        if (entity instanceof org.anddev.andengine.g.a_2) {
            w = ((org.anddev.andengine.g.a_2) entity).h_();
            h = ((org.anddev.andengine.g.a_2) entity).i_();
        } else if (entity instanceof org.anddev.andengine.d.e.a_2) {
            w = ((org.anddev.andengine.d.e.a_2) entity).h_();
            h = ((org.anddev.andengine.d.e.a_2) entity).i_();
        } else if (entity instanceof org.anddev.andengine.d.c.b) {
            w = ((org.anddev.andengine.d.c.b) entity).h_();
            h = ((org.anddev.andengine.d.c.b) entity).i_();
        } else if (entity instanceof org.anddev.andengine.d.f.c) {
            w = ((org.anddev.andengine.d.f.c) entity).h_();
            h = ((org.anddev.andengine.d.f.c) entity).i_();
        } else {
            return false;
        }
        float[] local = entity.a(new float[] { sceneX, sceneY });
        return local[0] >= 0 && local[1] >= 0 && local[0] <= w && local[1] <= h;
    }
}
