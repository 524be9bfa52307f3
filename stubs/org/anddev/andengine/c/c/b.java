// Stand-in for the 2D engine's screen orientation option (obfuscated name c.c.b).
package org.anddev.andengine.c.c;

public enum b {
    LANDSCAPE, PORTRAIT
}
