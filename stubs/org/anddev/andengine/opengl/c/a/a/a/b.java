// Stand-in for the 2D engine's bitmap texture source (obfuscated name opengl.c.a.a.a.b): width a(), height b().
package org.anddev.andengine.opengl.c.a.a.a;

public abstract class b {
    public abstract int a();

    public abstract int b();
}
