// Stand-in for the 2D engine's update handler (obfuscated name c.b.a_2): a_(seconds) on each update, b_() to reset.
package org.anddev.andengine.c.b;

public interface a_2 {
    void a_(float secondsElapsed);

    void b_();
}
