// Stand-in for the 2D engine's Texture (obfuscated name opengl.c.a_2): a texture of a given size that
// knows the regions cut from it (by name), so a tiled region made from the same rectangle gets its name.
package org.anddev.andengine.opengl.c;

import java.util.ArrayList;

public class a_2 {
    private final int width;
    private final int height;
    private final ArrayList<org.anddev.andengine.opengl.c.e.b> regions = new ArrayList<org.anddev.andengine.opengl.c.e.b>();

    public a_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void addRegion(org.anddev.andengine.opengl.c.e.b region) {
        regions.add(region);
    }

    /** Name of the region cut at this rectangle, or null. */
    public String nameAt(int x, int y, float width, float height) {
        for (org.anddev.andengine.opengl.c.e.b r : regions) {
            if (r.f() == x && r.g() == y && r.d() == width && r.e() == height) {
                return r.toString();
            }
        }
        return null;
    }
}
