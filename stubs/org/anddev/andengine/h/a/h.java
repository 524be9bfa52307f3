// Stand-in for the 2D engine's modifier interface (obfuscated name h.a.h): changes an item over time.
package org.anddev.andengine.h.a;

public interface h {
    /** Advances the modifier on the item; returns the seconds it used. */
    float update(float secondsElapsed, Object item);

    boolean isFinished();

    /** Rewinds the modifier to its start. */
    void reset();
}
