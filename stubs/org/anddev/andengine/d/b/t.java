// Stand-in for the 2D engine's parallel modifier (obfuscated name d.b.t): runs its modifiers together
// until all have finished; the optional listener hears the start and the end.
package org.anddev.andengine.d.b;

import java.util.ArrayList;

public class t implements g {
    private final g[] modifiers;
    private final ArrayList<h> listeners = new ArrayList<h>();
    private boolean started;
    private boolean finished;

    public t(g... modifiers) {
        this(null, modifiers);
    }

    public t(h listener, g... modifiers) {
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
        float used = 0;
        boolean all = true;
        for (g m : modifiers) {
            if (!m.isFinished()) {
                used = Math.max(used, m.update(secondsElapsed, item));
            }
            all &= m.isFinished();
        }
        if (all) {
            finished = true;
            for (h l : new ArrayList<h>(listeners)) {
                l.a(this, item);
            }
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void reset() {
        started = false;
        finished = false;
        for (g m : modifiers) {
            m.reset();
        }
    }
}
