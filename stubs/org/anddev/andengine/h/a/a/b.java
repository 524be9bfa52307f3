// Stand-in for one of the 2D engine's ease functions (obfuscated name h.a.a.b): quadratic out.
package org.anddev.andengine.h.a.a;

public class b extends j {
    private static final b INSTANCE = new b();

    public static j a() {
        return INSTANCE;
    }

    @Override
    public float a(float p) {
        return p * (2 - p);
    }
}
