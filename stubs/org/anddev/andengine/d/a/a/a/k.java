// Stand-in for the 2D engine's TMX property (obfuscated name d.a.a.a.k): name a(), value b().
package org.anddev.andengine.d.a.a.a;

public class k {
    private final String name;
    private final String value;

    k(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String a() {
        return name;
    }

    public String b() {
        return value;
    }
}
