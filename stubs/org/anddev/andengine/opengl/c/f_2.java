// Stand-in for the 2D engine's TextureOptions (obfuscated name opengl.c.f_2): filtering presets b and f.
package org.anddev.andengine.opengl.c;

public class f_2 {
    /** Nearest filtering. */
    public static final f_2 b = new f_2(false);
    /** Bilinear filtering. */
    public static final f_2 f = new f_2(true);

    private final boolean bilinear;

    private f_2(boolean bilinear) {
        this.bilinear = bilinear;
    }
}
