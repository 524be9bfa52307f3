// Stand-in for the 2D engine's sized, touchable entity interface (obfuscated name g.a_2).
package org.anddev.andengine.g;

import javax.microedition.khronos.opengles.GL10;

public interface a_2 extends org.anddev.andengine.d.c_2, org.anddev.andengine.d.d.e {
    boolean a(float sceneX, float sceneY);

    boolean a(org.anddev.andengine.f.a.a_2 event, float localX, float localY);

    void b(GL10 gl, org.anddev.andengine.c.a.b camera);

    float h_();

    float i_();

    /** Local to scene coordinates. */
    float[] i(int localX, int localY);

    /** X position. */
    float Q();
}
