// Stand-in for the 2D engine's SpriteBatch (obfuscated name d.f.a.a_2): on each draw its b() hook
// submits items with a(item), which are drawn then as part of the batch.
package org.anddev.andengine.d.f.a;

import javax.microedition.khronos.opengles.GL10;

public abstract class a_2 extends org.anddev.andengine.d.a_2 {
    private final org.anddev.andengine.opengl.c.a_2 texture;
    private final int capacity;
    private GL10 drawGl;
    private org.anddev.andengine.c.a.b drawCamera;

    public a_2(org.anddev.andengine.opengl.c.a_2 texture, int capacity) {
        this.texture = texture;
        this.capacity = capacity;
    }

    /** Called on each draw to submit the items; true when something was submitted. */
    protected abstract boolean b();

    /** Draws one item as part of the batch (only during a draw). */
    public void a(org.anddev.andengine.d.f.c item) {
        if (drawGl != null) {
            item.b(drawGl, drawCamera);
        }
    }

    @Override
    protected void a(GL10 gl, org.anddev.andengine.c.a.b camera) {
        drawGl = gl;
        drawCamera = camera;
        try {
            b();
        } finally {
            drawGl = null;
            drawCamera = null;
        }
    }
}
