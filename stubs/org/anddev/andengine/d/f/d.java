// Stand-in for the 2D engine's Sprite (obfuscated name d.f.d): a shape drawing a texture region, sized
// from the region unless a size is given; touches inside go to its shape touch listener. The text dump
// shows it as "sprite <region name>".
package org.anddev.andengine.d.f;

import javax.microedition.khronos.opengles.GL10;

public class d extends org.anddev.andengine.d.e.b implements org.anddev.andengine.g.a_2, org.anddev.andengine.d.e.c, org.anddev.andengine.d.e.a_2 {
    private final org.anddev.andengine.opengl.c.e.b region;
    private org.anddev.andengine.d.e.d touchListener;

    public d(float x, float y, org.anddev.andengine.opengl.c.e.b region) {
        this(x, y, region.d(), region.e(), region);
    }

    public d(float x, float y, float width, float height, org.anddev.andengine.opengl.c.e.b region) {
        super(x, y, width, height);
        this.region = region;
    }

    /** Sets the touch listener. */
    public void a(org.anddev.andengine.d.e.d listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean a(float sceneX, float sceneY) {
        return org.anddev.andengine.b.b.a(this, sceneX, sceneY);
    }

    @Override
    public boolean a(org.anddev.andengine.f.a.a_2 event, float localX, float localY) {
        return touchListener != null && touchListener.a(event, localX, localY, this);
    }

    @Override
    protected void a(GL10 gl, org.anddev.andengine.c.a.b camera) {
        org.anddev.andengine.c.a_2.dumpLine("sprite " + region);
    }
}
