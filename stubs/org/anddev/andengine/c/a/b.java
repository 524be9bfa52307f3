// Stand-in for the 2D engine's Camera (obfuscated name c.a.b): the visible part of the scene; width i(), height j().
package org.anddev.andengine.c.a;

public class b {
    private float x, y, width, height;

    public b(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float i() {
        return width;
    }

    public float j() {
        return height;
    }
}
