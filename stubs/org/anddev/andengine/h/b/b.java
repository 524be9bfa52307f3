// Stand-in for the 2D engine's GenericPool (obfuscated name h.b.b): hands out pool items (d()), making a new
// one with b() when none is free, and keeps up to maxSize recycled ones; a(n) makes n ahead.
package org.anddev.andengine.h.b;

import java.util.ArrayList;

public abstract class b {
    private final ArrayList<c> free = new ArrayList<c>();
    private final int maxSize;

    public b(int initialSize, int maxSize) {
        this.maxSize = maxSize;
        if (initialSize > 0) {
            a(initialSize);
        }
    }

    /** Makes a new item. */
    protected abstract Object b();

    /** Makes count items ahead. */
    public void a(int count) {
        for (int i = 0; i < count; i++) {
            c item = (c) b();
            item.pool = this;
            free.add(item);
        }
    }

    /** Obtains an item. */
    public synchronized c d() {
        if (free.isEmpty()) {
            a(1);
        }
        c item = free.remove(free.size() - 1);
        item.recycled = false;
        item.c();
        return item;
    }

    synchronized void recycle(c item) {
        if (!item.recycled) {
            item.recycled = true;
            item.a();
            if (maxSize <= 0 || free.size() < maxSize) {
                free.add(item);
            }
        }
    }
}
