// Stand-in for one of the 2D engine's ease functions (obfuscated name h.a.a.h): bounce out.
package org.anddev.andengine.h.a.a;

public class h extends j {
    private static final h INSTANCE = new h();

    public static j a() {
        return INSTANCE;
    }

    @Override
    public float a(float p) {
        if (p < 1 / 2.75f) { return 7.5625f * p * p; } else if (p < 2 / 2.75f) { float q = p - 1.5f / 2.75f; return 7.5625f * q * q + 0.75f; } else if (p < 2.5f / 2.75f) { float q = p - 2.25f / 2.75f; return 7.5625f * q * q + 0.9375f; } float q = p - 2.625f / 2.75f; return 7.5625f * q * q + 0.984375f;
    }
}
