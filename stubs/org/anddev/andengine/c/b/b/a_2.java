// Stand-in for the 2D engine's timer callback (obfuscated name c.b.b.a_2): called when a TimerHandler's time is up.
package org.anddev.andengine.c.b.b;

public interface a_2 {
    void a(b timerHandler);
}
