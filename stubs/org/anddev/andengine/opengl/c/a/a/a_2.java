// Stand-in for the 2D engine's BitmapTextureAtlas (obfuscated name opengl.c.a.a.a_2): a texture of a given
// size, pixel format and options onto which bitmap sources are placed.
package org.anddev.andengine.opengl.c.a.a;

public class a_2 extends org.anddev.andengine.opengl.c.a_2 {
    private final org.anddev.andengine.opengl.c.b.b format;
    private final org.anddev.andengine.opengl.c.f_2 options;

    public a_2(int width, int height) {
        this(width, height, org.anddev.andengine.opengl.c.b.b.RGBA_8888, org.anddev.andengine.opengl.c.f_2.b);
    }

    public a_2(int width, int height, org.anddev.andengine.opengl.c.b.b format, org.anddev.andengine.opengl.c.f_2 options) {
        super(width, height);
        this.format = format;
        this.options = options;
    }
}
