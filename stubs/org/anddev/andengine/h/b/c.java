// Stand-in for the 2D engine's pool item (obfuscated name h.b.c): a() when recycled, c() when obtained,
// d() gives it back to its pool.
package org.anddev.andengine.h.b;

public abstract class c {
    b pool;
    boolean recycled = true;

    public c() {
    }

    /** Called when the item goes back to the pool. */
    protected void a() {
    }

    /** Called when the item is obtained. */
    protected void c() {
    }

    /** Gives the item back to its pool. */
    public void d() {
        if (pool != null) {
            pool.recycle(this);
        }
    }
}
