// Stand-in for the 2D engine's Shape (obfuscated name d.e.b): an entity whose x h(float) and y i(float) can be set apart.
package org.anddev.andengine.d.e;

public class b extends org.anddev.andengine.d.a_2 {
    public b(float x, float y) {
        super(x, y);
    }

    public void h(float x) {
        e(x, R());
    }

    public void i(float y) {
        e(Q(), y);
    }
}
