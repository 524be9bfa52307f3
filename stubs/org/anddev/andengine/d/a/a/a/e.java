// Stand-in for the 2D engine's TMX object (obfuscated name d.a.a.a.e): name a(), x b(), y c(), gid d(),
// properties e().
package org.anddev.andengine.d.a.a.a;

import java.util.ArrayList;

public class e {
    private final String name;
    private final float x;
    private final float y;
    private final int gid;
    final ArrayList<k> properties = new ArrayList<k>();

    e(String name, float x, float y, int gid) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.gid = gid;
    }

    public String a() {
        return name;
    }

    public float b() {
        return x;
    }

    public float c() {
        return y;
    }

    public int d() {
        return gid;
    }

    public Iterable<k> e() {
        return properties;
    }
}
