// Stand-in for the 2D engine's HorizontalAlign (obfuscated name h.k).
package org.anddev.andengine.h;

public enum k {
    LEFT, CENTER, RIGHT
}
