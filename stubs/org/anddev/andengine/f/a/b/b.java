// Stand-in for the 2D engine's click detector (obfuscated name f.a.b.b): a down followed by an up within
// a short distance and time is a click, reported to the listener on the up.
package org.anddev.andengine.f.a.b;

public class b {
    private static final float MAX_DISTANCE = 24;
    private static final long MAX_MILLIS = 800;
    private final c listener;
    private float downX, downY;
    private long downTime;
    private boolean down;

    public b(c listener) {
        this.listener = listener;
    }

    /** Feeds an event; true when it completed a click. */
    public boolean b(org.anddev.andengine.f.a.a_2 event) {
        if (event.f()) {
            down = true;
            downX = event.b();
            downY = event.c();
            downTime = android.os.SystemClock.uptimeMillis();
            return false;
        }
        if (event.g() && down) {
            down = false;
            boolean near = Math.abs(event.b() - downX) <= MAX_DISTANCE && Math.abs(event.c() - downY) <= MAX_DISTANCE;
            if (near && android.os.SystemClock.uptimeMillis() - downTime <= MAX_MILLIS) {
                listener.a(this, event);
                return true;
            }
        } else if (event.i()) {
            down = false;
        }
        return false;
    }
}
