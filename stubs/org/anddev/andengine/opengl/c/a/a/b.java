// Stand-in for the 2D engine's texture region factory (obfuscated name opengl.c.a.a.b): places a bitmap
// source on an atlas and gives the region covering it, named after the source.
package org.anddev.andengine.opengl.c.a.a;

public class b {
    public static org.anddev.andengine.opengl.c.e.b a(a_2 atlas, org.anddev.andengine.opengl.c.a.a.a.b source, int x, int y) {
        String name = String.valueOf(source);
        name = name.substring(name.lastIndexOf('/') + 1);
        return new org.anddev.andengine.opengl.c.e.b(atlas, x, y, source.a(), source.b(), name);
    }
}
