// Stand-in for the 2D engine's touch area matcher (obfuscated name d.d.c): decides, for a touch area that did
// not handle an event, whether the event counts as handled (true), not handled (false) or undecided (null).
package org.anddev.andengine.d.d;

public class c {
    private final boolean consumeDown;

    public c(boolean consumeDown) {
        this.consumeDown = consumeDown;
    }

    public Boolean a(org.anddev.andengine.f.a.a_2 event, e area, float localX, float localY) {
        if (event.f()) {
            return consumeDown;
        }
        return null;
    }
}
