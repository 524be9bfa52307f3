// Stand-in for the 2D engine's Shape (obfuscated name d.e.b): a sized entity whose width h(float) and height i(float) can be set apart.
package org.anddev.andengine.d.e;

public class b extends org.anddev.andengine.d.a_2 {
    private float width;
    private float height;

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

    public void h(float width) {
        this.width = width;
    }

    public void i(float height) {
        this.height = height;
    }
}
