// Stand-in for the 2D engine's sequence modifier (obfuscated name d.b.o): runs its modifiers one after
// another; the optional listener hears the start of the first and the end of the last.
package org.anddev.andengine.d.b;

public class o extends ListenedModifier {
    private final g[] modifiers;
    private int current;

    public o(g... modifiers) {
        this(null, modifiers);
    }

    public o(h listener, g... modifiers) {
        super(listener);
        this.modifiers = modifiers;
    }

    @Override
    float advance(float secondsElapsed, Object item) {
        float left = secondsElapsed;
        while (current < modifiers.length) {
            g m = modifiers[current];
            left -= m.update(left, item);
            if (!m.isFinished()) {
                break;
            }
            current++;
            if (left <= 0 && current < modifiers.length) {
                break;
            }
        }
        return secondsElapsed - Math.max(0, left);
    }

    @Override
    boolean hasRunOut() {
        return current >= modifiers.length;
    }

    @Override
    public void reset() {
        current = 0;
        super.reset();
        for (g m : modifiers) {
            m.reset();
        }
    }
}
