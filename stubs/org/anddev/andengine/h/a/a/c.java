// Stand-in for one of the 2D engine's ease functions (obfuscated name h.a.a.c): quadratic in.
package org.anddev.andengine.h.a.a;

public class c extends j {
    private static final c INSTANCE = new c();

    public static j a() {
        return INSTANCE;
    }

    @Override
    public float a(float p) {
        return p * p;
    }
}
