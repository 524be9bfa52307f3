// Stand-in for the 2D engine's font letter (obfuscated name opengl.b.d): advance a and glyph width b in pixels.
package org.anddev.andengine.opengl.b;

public class d {
    public final int a;
    public final int b;

    d(int advance, int width) {
        this.a = advance;
        this.b = width;
    }
}
