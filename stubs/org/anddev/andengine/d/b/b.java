// Stand-in for the 2D engine's delay modifier (obfuscated name d.b.b): only lets its duration pass.
package org.anddev.andengine.d.b;

public class b extends e {
    public b(float duration) {
        super(duration);
    }

    public b(float duration, h listener) {
        super(duration, listener);
    }

    @Override
    protected void a(Object item) {
    }

    @Override
    protected void a(float secondsElapsed, Object item) {
    }
}
