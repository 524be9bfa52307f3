// Stand-in for one of the 2D engine's ease functions (obfuscated name h.a.a.e): cubic out.
package org.anddev.andengine.h.a.a;

public class e extends j {
    private static final e INSTANCE = new e();

    public static j a() {
        return INSTANCE;
    }

    @Override
    public float a(float p) {
        float q = p - 1; return q * q * q + 1;
    }
}
