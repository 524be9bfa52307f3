// Stand-in for one of the 2D engine's ease functions (obfuscated name h.a.a.f): back out (overshoots, then settles).
package org.anddev.andengine.h.a.a;

public class f extends j {
    private static final f INSTANCE = new f();

    public static j a() {
        return INSTANCE;
    }

    @Override
    public float a(float p) {
        float s = 1.70158f; float q = p - 1; return q * q * ((s + 1) * q + s) + 1;
    }
}
