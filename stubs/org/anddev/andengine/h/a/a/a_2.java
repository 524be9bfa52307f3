// Stand-in for one of the 2D engine's ease functions (obfuscated name h.a.a.a_2): sine in-out.
package org.anddev.andengine.h.a.a;

public class a_2 extends j {
    private static final a_2 INSTANCE = new a_2();

    public static j a() {
        return INSTANCE;
    }

    @Override
    public float a(float p) {
        return (float) (0.5 - 0.5 * Math.cos(Math.PI * p));
    }
}
