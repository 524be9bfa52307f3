// Stand-in for the 2D engine's entity modifier matcher (obfuscated name d.b.i): selects modifiers to
// remove. Implementers override either form; each default forwards to the other, the engine calls a(Object).
package org.anddev.andengine.d.b;

public interface i {
    default boolean a(Object modifier) {
        return a((org.anddev.andengine.h.a.h) modifier);
    }

    default boolean a(org.anddev.andengine.h.a.h modifier) {
        return a((Object) modifier);
    }
}
