// Stand-in for the 2D engine's sprite-sheet region (obfuscated name e.a.a.a.a.a.i): a texture region of the
// sheet's atlas, b() its source name.
package org.anddev.andengine.e.a.a.a.a.a;

public class i extends org.anddev.andengine.opengl.c.e.b {
    private final String source;

    i(org.anddev.andengine.opengl.c.a_2 texture, int x, int y, float width, float height, String source) {
        super(texture, x, y, width, height, source);
        this.source = source;
    }

    public String b() {
        return source;
    }
}
