// Stand-in for the 2D engine's TouchEvent (obfuscated name f.a.a_2): scene x b(), y c(), pointer d(),
// MotionEvent action e(), down f(), up g(), move h(), cancel i().
package org.anddev.andengine.f.a;

import android.view.MotionEvent;

public class a_2 {
    private final float x;
    private final float y;
    private final int pointerId;
    private final int action;

    public a_2(float x, float y, int action, int pointerId) {
        this.x = x;
        this.y = y;
        this.action = action;
        this.pointerId = pointerId;
    }

    public float b() {
        return x;
    }

    public float c() {
        return y;
    }

    public int d() {
        return pointerId;
    }

    public int e() {
        return action;
    }

    public boolean f() {
        return action == MotionEvent.ACTION_DOWN;
    }

    public boolean g() {
        return action == MotionEvent.ACTION_UP;
    }

    public boolean h() {
        return action == MotionEvent.ACTION_MOVE;
    }

    public boolean i() {
        return action == MotionEvent.ACTION_CANCEL;
    }
}
