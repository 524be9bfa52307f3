// Part of the 2D engine stand-in, no engine class of its own: what the duration modifier (d.b.e) and the
// sequence (d.b.o) and parallel (d.b.t) modifiers share. It tells its listeners when the modifier
// starts (b) and when it has run out (a), and does nothing once finished.
package org.anddev.andengine.d.b;

import java.util.ArrayList;

public abstract class ListenedModifier implements g {
    final ArrayList<h> listeners = new ArrayList<h>();
    private boolean started;
    private boolean finished;

    ListenedModifier(h listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Called once when the modifier starts on the item, before the listeners hear of it. */
    void startOn(Object item) {
    }

    /** Runs the modifier on for the given seconds; returns the seconds used. */
    abstract float advance(float secondsElapsed, Object item);

    /** Whether the modifier has run out after the last advance. */
    abstract boolean hasRunOut();

    @Override
    public float update(float secondsElapsed, Object item) {
        if (finished) {
            return 0;
        }
        if (!started) {
            started = true;
            startOn(item);
            for (h l : new ArrayList<h>(listeners)) {
                l.b(this, item);
            }
        }
        float used = advance(secondsElapsed, item);
        if (hasRunOut()) {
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
    }
}
