// Stand-in for the 2D engine's scroll detector (obfuscated name f.a.b.d): reports each drag step's
// distance since the last position to its listener.
package org.anddev.andengine.f.a.b;

public class d {
    private final e listener;
    private float lastX, lastY;
    private boolean tracking;

    public d(e listener) {
        this.listener = listener;
    }

    public void b(org.anddev.andengine.f.a.a_2 event) {
        if (event.f()) {
            tracking = true;
        } else if (tracking && (event.h() || event.g())) {
            float dx = event.b() - lastX;
            float dy = event.c() - lastY;
            if (dx != 0 || dy != 0) {
                listener.a(this, event, dx, dy);
            }
            if (event.g()) {
                tracking = false;
            }
        } else if (event.i()) {
            tracking = false;
        }
        lastX = event.b();
        lastY = event.c();
    }
}
