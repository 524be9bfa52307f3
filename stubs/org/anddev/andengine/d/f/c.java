// Stand-in for the 2D engine's base of tiled sprites (obfuscated name d.f.c): a sized entity drawing one
// tile of a tiled texture region; touches inside go to its shape touch listener.
package org.anddev.andengine.d.f;

import javax.microedition.khronos.opengles.GL10;

public class c extends org.anddev.andengine.d.a_2 implements org.anddev.andengine.d.e.c {
    private final float width;
    private final float height;
    final org.anddev.andengine.opengl.c.e.d region;
    int tile;
    private org.anddev.andengine.d.e.d touchListener;

    public c(float x, float y, float width, float height, org.anddev.andengine.opengl.c.e.d region) {
        super(x, y);
        this.width = width;
        this.height = height;
        this.region = region;
    }

    public float h_() {
        return width;
    }

    public float i_() {
        return height;
    }

    /** Sets the touch listener. */
    public void a(org.anddev.andengine.d.e.d listener) {
        this.touchListener = listener;
    }

    public boolean a(float sceneX, float sceneY) {
        return org.anddev.andengine.b.b.a(this, sceneX, sceneY);
    }

    public boolean a(org.anddev.andengine.f.a.a_2 event, float localX, float localY) {
        return touchListener != null && touchListener.a(event, localX, localY, this);
    }

    @Override
    protected void a(GL10 gl, org.anddev.andengine.c.a.b camera) {
        org.anddev.andengine.c.a_2.dumpLine("sprite " + region + "#" + tile);
    }
}
