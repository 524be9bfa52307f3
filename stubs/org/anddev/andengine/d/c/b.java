// Stand-in for the 2D engine's Rectangle (obfuscated name d.c.b): a Shape (sized by d.e.b) that is a touch area;
// touches inside go to its shape touch listener.
package org.anddev.andengine.d.c;

public class b extends org.anddev.andengine.d.e.b implements org.anddev.andengine.g.a_2, org.anddev.andengine.d.d.e, org.anddev.andengine.d.e.c {
    private boolean filled = true;
    private org.anddev.andengine.d.e.d touchListener;

    public b(float x, float y, float width, float height) {
        super(x, y, width, height);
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
