// Stand-in for the 2D engine's resolution policy (obfuscated name c.c.a.c): keeps the given width:height ratio.
package org.anddev.andengine.c.c.a;

public class c {
    private final float width;
    private final float height;

    public c(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
