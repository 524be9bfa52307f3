// Stand-in for the 2D engine's TimerHandler (obfuscated name c.b.b.b): an update handler that calls its
// callback once the given seconds have passed, again and again when it resets itself.
package org.anddev.andengine.c.b.b;

public class b implements org.anddev.andengine.c.b.a_2 {
    private final float seconds;
    private final boolean autoReset;
    private final a_2 callback;
    private float elapsed;
    private boolean done;

    public b(float seconds, boolean autoReset, a_2 callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void a_(float secondsElapsed) {
        if (done) {
            return;
        }
        elapsed += secondsElapsed;
        while (!done && elapsed >= seconds) {
            if (autoReset) {
                elapsed -= seconds;
            } else {
                done = true;
            }
            callback.a(this);
            if (seconds <= 0) {
                break;
            }
        }
    }

    @Override
    public void b_() {
        elapsed = 0;
        done = false;
    }
}
