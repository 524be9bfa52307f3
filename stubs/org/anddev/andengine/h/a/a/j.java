// Stand-in for the 2D engine's ease function (obfuscated name h.a.a.j): maps the done fraction 0..1 of a
// modifier to the fraction of the change applied. The static field a is the linear one.
package org.anddev.andengine.h.a.a;

public class j {
    public static final j a = new j();

    /** Eased fraction for the done fraction p (linear here; subclasses bend it). */
    public float a(float p) {
        return p;
    }
}
