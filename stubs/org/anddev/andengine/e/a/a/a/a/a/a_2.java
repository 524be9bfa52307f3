// Stand-in for the 2D engine's loaded sprite sheet (obfuscated name e.a.a.a.a.a.a_2): its atlas a() and its
// region library b(), whose a() is the collection of regions.
package org.anddev.andengine.e.a.a.a.a.a;

import java.util.ArrayList;
import java.util.Collection;

public class a_2 {
    private final org.anddev.andengine.opengl.c.a.a.a_2 atlas;
    private final Library library = new Library();

    /** The sheet's regions. */
    public static class Library {
        private final ArrayList<i> regions = new ArrayList<i>();

        public Collection<i> a() {
            return regions;
        }
    }

    a_2(org.anddev.andengine.opengl.c.a.a.a_2 atlas) {
        this.atlas = atlas;
    }

    void add(i region) {
        library.regions.add(region);
    }

    public org.anddev.andengine.opengl.c.a.a.a_2 a() {
        return atlas;
    }

    public Library b() {
        return library;
    }
}
