// Stand-in for the 2D engine's TiledTextureRegion (obfuscated name opengl.c.e.d): a region cut into
// columns x rows equal tiles; a(int) selects the current tile, b()/o() are the tile width/height,
// a(boolean) flips it horizontally.
package org.anddev.andengine.opengl.c.e;

public class d extends b {
    private final int columns;
    private final int rows;
    private int currentTile;
    private boolean flippedHorizontal;

    public d(org.anddev.andengine.opengl.c.a_2 texture, int x, int y, float width, float height, int columns, int rows) {
        super(texture, x, y, width, height, nameOf(texture, x, y, width, height));
        this.columns = columns;
        this.rows = rows;
    }

    private static String nameOf(org.anddev.andengine.opengl.c.a_2 texture, int x, int y, float width, float height) {
        String name = texture.nameAt(x, y, width, height);
        return name != null ? name : "texture@" + x + "," + y;
    }

    public void a(int tileIndex) {
        this.currentTile = tileIndex;
    }

    public void a(boolean flippedHorizontal) {
        this.flippedHorizontal = flippedHorizontal;
    }

    public float b() {
        return d() / columns;
    }

    public float o() {
        return e() / rows;
    }

    public int getCurrentTile() {
        return currentTile;
    }

    public int getTileCount() {
        return columns * rows;
    }
}
