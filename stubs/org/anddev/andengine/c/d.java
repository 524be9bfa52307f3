// Stand-in for the 2D engine's fixed-rate Engine (obfuscated name c.d): ticks the given number of times a
// second, each update advancing by exactly 1/fps seconds.
package org.anddev.andengine.c;

public class d extends a_2 {
    public d(org.anddev.andengine.c.c.a_2 options, int framesPerSecond) {
        super(options, framesPerSecond);
    }
}
