// Stand-in for the 2D engine's math helper (obfuscated name h.m): b(n) is the smallest power of two >= n.
package org.anddev.andengine.h;

public class m {
    public static int b(int n) {
        int p = 1;
        while (p < n) {
            p <<= 1;
        }
        return p;
    }
}
