// Stand-in for the 2D engine's touch area interface (obfuscated name d.d.e): a(x, y) tells whether a
// scene point is inside, a(event, localX, localY) handles a touch, j(x, y) converts scene to local coordinates.
package org.anddev.andengine.d.d;

public interface e {
    boolean a(float sceneX, float sceneY);

    boolean a(org.anddev.andengine.f.a.a_2 event, float localX, float localY);

    float[] j(float sceneX, float sceneY);
}
