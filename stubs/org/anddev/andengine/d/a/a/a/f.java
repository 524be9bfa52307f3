// Stand-in for the 2D engine's TMX object group (obfuscated name d.a.a.a.f): its objects a().
package org.anddev.andengine.d.a.a.a;

import java.util.ArrayList;

public class f {
    private final String name;
    final ArrayList<e> objects = new ArrayList<e>();

    f(String name) {
        this.name = name;
    }

    public ArrayList<e> a() {
        return objects;
    }
}
