// Stand-in for the 2D engine's modifier listener (obfuscated name d.b.h): a(...) when a modifier
// finishes, b(...) when it starts. Implementers override either the Object or the entity form; each
// default forwards to the other, and the engine calls the Object form.
package org.anddev.andengine.d.b;

import org.anddev.andengine.d.c_2;

public interface h<T> {
    default void a(org.anddev.andengine.h.a.h modifier, Object item) {
        a(modifier, (c_2) item);
    }

    default void a(org.anddev.andengine.h.a.h modifier, c_2 item) {
        a(modifier, (Object) item);
    }

    default void b(org.anddev.andengine.h.a.h modifier, Object item) {
        b(modifier, (c_2) item);
    }

    default void b(org.anddev.andengine.h.a.h modifier, c_2 item) {
        b(modifier, (Object) item);
    }
}
