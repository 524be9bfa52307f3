// Stand-in for the 2D engine's shape interface (obfuscated name d.e.a_2): a sized entity.
package org.anddev.andengine.d.e;

import javax.microedition.khronos.opengles.GL10;

public interface a_2 extends org.anddev.andengine.d.c_2 {
    boolean a(org.anddev.andengine.f.a.a_2 event, float localX, float localY);

    void a_(float secondsElapsed);

    void b(GL10 gl, org.anddev.andengine.c.a.b camera);

    float h_();

    float i_();
}
