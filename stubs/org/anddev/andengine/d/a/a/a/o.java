// Stand-in for the 2D engine's TMX tiled map (obfuscated name d.a.a.a.o): columns a(), rows b(), tile width
// c(), tile height d(), tile sets f(), object groups h(); tile layers are kept as named gid grids.
package org.anddev.andengine.d.a.a.a;

import java.util.ArrayList;

public class o {
    private final int columns;
    private final int rows;
    private final int tileWidth;
    private final int tileHeight;
    final ArrayList<n> tileSets = new ArrayList<n>();
    final ArrayList<f> objectGroups = new ArrayList<f>();
    final ArrayList<String> layerNames = new ArrayList<String>();
    final ArrayList<int[]> layerGids = new ArrayList<int[]>();

    o(int columns, int rows, int tileWidth, int tileHeight) {
        this.columns = columns;
        this.rows = rows;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    public float a() {
        return columns;
    }

    public float b() {
        return rows;
    }

    public float c() {
        return tileWidth;
    }

    public float d() {
        return tileHeight;
    }

    public ArrayList<n> f() {
        return tileSets;
    }

    public ArrayList<f> h() {
        return objectGroups;
    }
}
