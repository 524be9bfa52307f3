// Stand-in for one of the 2D engine's ease functions (obfuscated name h.a.a.i): elastic out.
package org.anddev.andengine.h.a.a;

public class i extends j {
    private static final i INSTANCE = new i();

    public static j a() {
        return INSTANCE;
    }

    @Override
    public float a(float p) {
        if (p <= 0 || p >= 1) { return p; } return (float) (Math.pow(2, -10 * p) * Math.sin((p - 0.075) * (2 * Math.PI) / 0.3) + 1);
    }
}
