// Stand-in for the 2D engine's buffer object (obfuscated name opengl.a.a_2): the int vertex data a, the
// buffer b_3 (also b()) it is copied into, and d() marking it changed. There is no OpenGL upload.
package org.anddev.andengine.opengl.a;

public abstract class a_2 {
    protected final int[] a;
    protected final org.anddev.andengine.opengl.d.a_2 b_3;
    private final int drawType;
    private final boolean managed;
    private boolean dirty;

    public a_2(int capacity, int drawType, boolean managed) {
        this.a = new int[capacity];
        this.b_3 = new org.anddev.andengine.opengl.d.a_2(capacity);
        this.drawType = drawType;
        this.managed = managed;
    }

    public org.anddev.andengine.opengl.d.a_2 b() {
        return b_3;
    }

    /** Marks the buffer as changed (it would be uploaded again). */
    public void d() {
        dirty = true;
    }
}
