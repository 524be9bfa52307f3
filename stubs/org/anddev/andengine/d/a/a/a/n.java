// Stand-in for the 2D engine's TMX tile set (obfuscated name d.a.a.a.n): first global tile id a(), name b().
package org.anddev.andengine.d.a.a.a;

public class n {
    private final int firstGid;
    private final String name;
    String imageSource;

    n(int firstGid, String name) {
        this.firstGid = firstGid;
        this.name = name;
    }

    public int a() {
        return firstGid;
    }

    public String b() {
        return name;
    }
}
