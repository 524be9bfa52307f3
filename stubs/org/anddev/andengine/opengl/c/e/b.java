// Stand-in for the 2D engine's TextureRegion (obfuscated name opengl.c.e.b): a named rectangle of a texture;
// width d(), height e(), x f(), y g(), texture h(). toString() is its name.
package org.anddev.andengine.opengl.c.e;

public class b {
    private final org.anddev.andengine.opengl.c.a_2 texture;
    private final int x;
    private final int y;
    private final float width;
    private final float height;
    private final String name;

    public b(org.anddev.andengine.opengl.c.a_2 texture, int x, int y, float width, float height, String name) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.name = name;
        texture.addRegion(this);
    }

    public float d() {
        return width;
    }

    public float e() {
        return height;
    }

    public int f() {
        return x;
    }

    public int g() {
        return y;
    }

    public org.anddev.andengine.opengl.c.a_2 h() {
        return texture;
    }

    @Override
    public String toString() {
        return name;
    }
}
