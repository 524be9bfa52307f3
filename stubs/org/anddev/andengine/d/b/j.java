// Stand-in for the 2D engine's loop modifier (obfuscated name d.b.j): repeats one modifier for ever.
package org.anddev.andengine.d.b;

/**
 * Repeats one modifier endlessly, resetting it whenever it finishes; it never finishes itself.
 */
public class j implements g {
    private final g modifier;

    public j(g modifier) {
        this.modifier = modifier;
    }

    @Override
    public float update(float secondsElapsed, Object item) {
        float left = secondsElapsed;
        int rounds = 0;
        while (left > 0 && rounds++ < 1000) {
            float used = modifier.update(left, item);
            left -= used;
            if (modifier.isFinished()) {
                modifier.reset();
            } else if (used <= 0) {
                break;
            }
        }
        return secondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        modifier.reset();
    }
}
