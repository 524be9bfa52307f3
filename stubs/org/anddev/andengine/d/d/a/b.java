// Stand-in for the 2D engine's colour background (obfuscated name d.d.a.b): the colour a scene clears to.
package org.anddev.andengine.d.d.a;

import javax.microedition.khronos.opengles.GL10;

public class b {
    private final float red, green, blue;

    public b(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Draws the background (the text dump shows its colour). */
    public void a(GL10 gl, org.anddev.andengine.c.a.b camera) {
        org.anddev.andengine.c.a_2.dumpLine("background " + red + "," + green + "," + blue);
    }
}
