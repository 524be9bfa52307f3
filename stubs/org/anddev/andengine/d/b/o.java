// Stand-in for the 2D engine's sequence modifier (obfuscated name d.b.o): runs its modifiers one after
// another; the optional listener hears the start of the first and the end of the last.
package org.anddev.andengine.d.b;

import java.util.ArrayList;

public class o implements g {
    private final g[] modifiers;
    private final ArrayList<h> listeners = new ArrayList<h>();
    private int current;
    private boolean started;
    private boolean finished;

    public o(g... modifiers) {
        this(null, modifiers);
    }

    public o(h listener, g... modifiers) {
        this.modifiers = modifiers;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public float update(float secondsElapsed, Object item) {
        if (finished) {
            return 0;
        }
        if (!started) {
            started = true;
            for (h l : new ArrayList<h>(listeners)) {
                l.b(this, item);
            }
        }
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
        if (current >= modifiers.length) {
            finished = true;
            for (h l : new ArrayList<h>(listeners)) {
                l.a(this, item);
            }
        }
        return secondsElapsed - Math.max(0, left);
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void reset() {
        current = 0;
        started = false;
        finished = false;
        for (g m : modifiers) {
            m.reset();
        }
    }
}
