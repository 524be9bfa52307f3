/*
 * Indexed gem list. indexOf returns the first position whose item is the same object by identity,
 * or -1.
 */
package com.cyvelix.pirate.battle;

public abstract class IndexedCollection {

    public abstract int size();

    public abstract GemInfo getItem(int index);

    public int indexOf(GemInfo gem) {
        int idx = 0 ;
        for (final int count = this.size(); idx < count; ++idx) {
            if (this.getItem(idx) == gem) {
                return idx;
            }
        }
        return -1;
    }
}
