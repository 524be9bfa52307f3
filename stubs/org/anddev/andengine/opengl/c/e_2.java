// Stand-in for the 2D engine's TextureManager (obfuscated name opengl.c.e_2): keeps the textures loaded
// (a) until they are unloaded (b).
package org.anddev.andengine.opengl.c;

import java.util.LinkedHashSet;

public class e_2 {
    private final LinkedHashSet<a_2> loaded = new LinkedHashSet<a_2>();

    public void a(org.anddev.andengine.opengl.c.a.a.a_2 texture) {
        loaded.add(texture);
    }

    public void b(org.anddev.andengine.opengl.c.a.a.a_2 texture) {
        loaded.remove(texture);
    }

    public void b(a_2 texture) {
        loaded.remove(texture);
    }

    public boolean isLoaded(a_2 texture) {
        return loaded.contains(texture);
    }
}
