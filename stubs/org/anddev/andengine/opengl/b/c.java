// Stand-in for the 2D engine's FontManager (obfuscated name opengl.b.c): keeps the fonts loaded (a) until unloaded (b).
package org.anddev.andengine.opengl.b;

import java.util.LinkedHashSet;

public class c {
    private final LinkedHashSet<a_2> loaded = new LinkedHashSet<a_2>();

    public void a(a_2 font) {
        loaded.add(font);
    }

    public void b(a_2 font) {
        loaded.remove(font);
    }
}
