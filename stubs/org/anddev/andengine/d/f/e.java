// Stand-in for the 2D engine's TiledSprite (obfuscated name d.f.e): shows the selected tile of a tiled region.
package org.anddev.andengine.d.f;

public class e extends c implements org.anddev.andengine.g.a_2 {
    public e(float x, float y, float width, float height, org.anddev.andengine.opengl.c.e.d region) {
        super(x, y, width, height, region);
    }

    /** Selects the tile shown. */
    public void a(int tileIndex) {
        this.tile = tileIndex;
    }
}
