// Stand-in for the 2D engine's list type (obfuscated name h.p) used for touch areas: an ArrayList.
package org.anddev.andengine.h;

import java.util.ArrayList;

public class p<T> extends ArrayList<T> {
    public p(int capacity) {
        super(capacity);
    }
}
