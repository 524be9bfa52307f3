// Stand-in for the 2D engine's parallel modifier (obfuscated name d.b.t): runs its modifiers together
// until all have finished; the optional listener hears the start and the end.
package org.anddev.andengine.d.b;

public class t extends ListenedModifier {
    private final g[] modifiers;

    public t(g... modifiers) {
        this(null, modifiers);
    }

    public t(h listener, g... modifiers) {
        super(listener);
        this.modifiers = modifiers;
    }

    @Override
    float advance(float secondsElapsed, Object item) {
        float used = 0;
        for (g m : modifiers) {
            if (!m.isFinished()) {
                used = Math.max(used, m.update(secondsElapsed, item));
            }
        }
        return used;
    }

    @Override
    boolean hasRunOut() {
        for (g m : modifiers) {
            if (!m.isFinished()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        for (g m : modifiers) {
            m.reset();
        }
    }
}
