// Stand-in for the 2D engine's Rectangle (obfuscated name d.c.b): a sized entity that is a touch area;
// touches inside go to its shape touch listener.
package org.anddev.andengine.d.c;

public class b extends org.anddev.andengine.d.a_2 implements org.anddev.andengine.g.a_2, org.anddev.andengine.d.d.e, org.anddev.andengine.d.e.c {
    private float width;
    private float height;
    private boolean filled = true;
    private org.anddev.andengine.d.e.d touchListener;

    public b(float x, float y, float width, float height) {
        super(x, y);
        this.width = width;
        this.height = height;
    }

    public float h_() {
        return width;
    }

    public float i_() {
        return height;
    }

    /** Sets the height. */
    public void i(float height) {
        this.height = height;
    }

    /** Whether the rectangle's own fill is drawn. */
    public void c(boolean filled) {
        this.filled = filled;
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
}
