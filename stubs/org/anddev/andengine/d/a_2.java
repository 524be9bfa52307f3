// Stand-in for the 2D engine's Entity (obfuscated name d.a_2): a node of the scene tree with position,
// drawing offset, scale (fields A, B), rotation, colour, alpha, visibility, z-index, children and parent;
// runs its update handlers, entity modifiers and children on each update. No OpenGL: drawing b(GL10, camera)
// only walks the tree while the Engine takes its text dump (see c.a_2).
package org.anddev.andengine.d;

import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.opengles.GL10;

public class a_2 implements c_2 {
    /** Scale x and y. */
    public float A = 1;
    public float B = 1;

    private float x;
    private float y;
    private float offsetX;
    private float offsetY;
    private float rotation;
    private float rotationCenterX;
    private float rotationCenterY;
    private boolean rotationCenterSet;
    private float scaleCenterX;
    private float scaleCenterY;
    private boolean scaleCenterSet;
    private float red = 1, green = 1, blue = 1, alpha = 1;
    private boolean visible = true;
    private int zIndex;
    private c_2 parent;
    private final ArrayList<c_2> children = new ArrayList<c_2>();
    private final ArrayList<org.anddev.andengine.d.b.g> modifiers = new ArrayList<org.anddev.andengine.d.b.g>();
    private final ArrayList<org.anddev.andengine.c.b.a_2> updateHandlers = new ArrayList<org.anddev.andengine.c.b.a_2>();

    public a_2() {
    }

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // ---- position, size, transform

    @Override
    public void e(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** X position. */
    public float Q() {
        return x;
    }

    @Override
    public float R() {
        return y;
    }

    @Override
    public void d(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /** Rotation in degrees. */
    public void f(float degrees) {
        this.rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    /** Rotation centre in local coordinates. */
    public void f(float centerX, float centerY) {
        this.rotationCenterX = centerX;
        this.rotationCenterY = centerY;
        this.rotationCenterSet = true;
    }

    /** Rotation centre y (the size centre until f(x, y) sets it). */
    public float J() {
        float[] size = sizeOf(this);
        return rotationCenterSet ? rotationCenterY : size == null ? 0 : size[1] / 2;
    }

    /** Uniform scale. */
    public void g(float scale) {
        this.A = scale;
        this.B = scale;
    }

    /** Scale centre in local coordinates (the size centre until this sets it). */
    public void h(float centerX, float centerY) {
        this.scaleCenterX = centerX;
        this.scaleCenterY = centerY;
        this.scaleCenterSet = true;
    }

    private static float[] sizeOf(Object e) {
        if (e instanceof org.anddev.andengine.g.a_2) {
            return new float[] { ((org.anddev.andengine.g.a_2) e).h_(), ((org.anddev.andengine.g.a_2) e).i_() };
        } else if (e instanceof org.anddev.andengine.d.e.a_2) {
            return new float[] { ((org.anddev.andengine.d.e.a_2) e).h_(), ((org.anddev.andengine.d.e.a_2) e).i_() };
        } else if (e instanceof org.anddev.andengine.d.c.b) {
            return new float[] { ((org.anddev.andengine.d.c.b) e).h_(), ((org.anddev.andengine.d.c.b) e).i_() };
        } else if (e instanceof org.anddev.andengine.d.f.c) {
            return new float[] { ((org.anddev.andengine.d.f.c) e).h_(), ((org.anddev.andengine.d.f.c) e).i_() };
        }
        return null;
    }

    /** Affine matrix {a, b, c, d, e, f} taking local to parent coordinates: X = a*x + b*y + c, Y = d*x + e*y + f. */
    private float[] localMatrix() {
        float[] size = sizeOf(this);
        float scx = scaleCenterSet ? scaleCenterX : size == null ? 0 : size[0] / 2;
        float scy = scaleCenterSet ? scaleCenterY : size == null ? 0 : size[1] / 2;
        float rcx = rotationCenterSet ? rotationCenterX : size == null ? 0 : size[0] / 2;
        float rcy = rotationCenterSet ? rotationCenterY : size == null ? 0 : size[1] / 2;
        double rad = Math.toRadians(rotation);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float t1x = scx - A * scx;
        float t1y = scy - B * scy;
        float tx = cos * t1x - sin * t1y + rcx - (cos * rcx - sin * rcy) + x + offsetX;
        float ty = sin * t1x + cos * t1y + rcy - (sin * rcx + cos * rcy) + y + offsetY;
        return new float[] { cos * A, -sin * B, tx, sin * A, cos * B, ty };
    }

    private static float[] multiply(float[] p, float[] q) {
        return new float[] { p[0] * q[0] + p[1] * q[3], p[0] * q[1] + p[1] * q[4], p[0] * q[2] + p[1] * q[5] + p[2],
                p[3] * q[0] + p[4] * q[3], p[3] * q[1] + p[4] * q[4], p[3] * q[2] + p[4] * q[5] + p[5] };
    }

    private float[] sceneMatrix() {
        float[] m = localMatrix();
        if (parent instanceof a_2) {
            m = multiply(((a_2) parent).sceneMatrix(), m);
        }
        return m;
    }

    /** Local to scene coordinates. */
    public float[] i(float localX, float localY) {
        float[] m = sceneMatrix();
        return new float[] { m[0] * localX + m[1] * localY + m[2], m[3] * localX + m[4] * localY + m[5] };
    }

    public float[] i(int localX, int localY) {
        return i((float) localX, (float) localY);
    }

    /** Scene to local coordinates (touch areas built on a plain entity use it). */
    public float[] j(float sceneX, float sceneY) {
        return a(new float[] { sceneX, sceneY });
    }

    @Override
    public float[] a(float[] sceneCoordinates) {
        float[] m = sceneMatrix();
        float det = m[0] * m[4] - m[1] * m[3];
        if (det == 0) {
            return new float[] { 0, 0 };
        }
        float dx = sceneCoordinates[0] - m[2];
        float dy = sceneCoordinates[1] - m[5];
        return new float[] { (m[4] * dx - m[1] * dy) / det, (-m[3] * dx + m[0] * dy) / det };
    }

    // ---- colour, visibility, z order

    @Override
    public void a(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void a(float red, float green, float blue, float alpha) {
        a(red, green, blue);
        this.alpha = alpha;
    }

    @Override
    public void c(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void b(boolean visible) {
        this.visible = visible;
    }

    /** Visibility. */
    public boolean M() {
        return visible;
    }

    /** Z-index used by Z(). */
    public void a(short zIndex) {
        this.zIndex = zIndex;
    }

    /** Sorts the children by z-index (stable). */
    public void Z() {
        Collections.sort(children, (p, q) -> Integer.compare(zOf(p), zOf(q)));
    }

    /** Detaches all children (the layouts clear themselves with it before they are refilled). */
    public void Y() {
        for (c_2 child : new ArrayList<c_2>(children)) {
            e(child);
        }
    }

    private static int zOf(c_2 e) {
        return e instanceof a_2 ? ((a_2) e).zIndex : 0;
    }

    // ---- children

    @Override
    public void d(c_2 child) {
        attachAt(child, children.size());
    }

    /** Attaches a child at index; false if it already has a parent. */
    public boolean a(c_2 child, int index) {
        return attachAt(child, index);
    }

    private boolean attachAt(c_2 child, int index) {
        if (child == null || child.O() != null) {
            return false;
        }
        children.add(Math.max(0, Math.min(index, children.size())), child);
        if (child instanceof a_2) {
            ((a_2) child).parent = this;
        }
        return true;
    }

    /** Detaches a child. */
    public void e(c_2 child) {
        if (children.remove(child) && child instanceof a_2) {
            ((a_2) child).parent = null;
        }
    }

    @Override
    public boolean X() {
        if (parent instanceof a_2) {
            ((a_2) parent).e(this);
            return true;
        }
        return false;
    }

    @Override
    public c_2 m(int index) {
        return children.get(index);
    }

    @Override
    public int W() {
        return children.size();
    }

    @Override
    public c_2 O() {
        return parent;
    }

    /** Hook called after the entity's content changed; nothing to do without OpenGL buffers. */
    public void c() {
    }

    /** Hook; nothing to do in the base entity. */
    public void e() {
    }

    // ---- modifiers and update handlers

    @Override
    public void a(org.anddev.andengine.d.b.g modifier) {
        modifiers.add(modifier);
    }

    /** Removes the modifiers the matcher accepts. */
    public void a(org.anddev.andengine.d.b.i matcher) {
        for (org.anddev.andengine.d.b.g m : new ArrayList<org.anddev.andengine.d.b.g>(modifiers)) {
            if (matcher.a((Object) m)) {
                modifiers.remove(m);
            }
        }
    }

    @Override
    public void i() {
        modifiers.clear();
    }

    /** Registers an update handler (also a TimerHandler). */
    public void a(org.anddev.andengine.c.b.a_2 handler) {
        updateHandlers.add(handler);
    }

    /** Unregisters one update handler. */
    public void b(org.anddev.andengine.c.b.a_2 handler) {
        updateHandlers.remove(handler);
    }

    /** Removes all update handlers. */
    public void aa() {
        updateHandlers.clear();
    }

    /** Update: called each tick with the seconds elapsed. */
    public void a_(float secondsElapsed) {
        b(secondsElapsed);
    }

    /** Managed update: update handlers, modifiers, then children. */
    protected void b(float secondsElapsed) {
        for (org.anddev.andengine.c.b.a_2 h : new ArrayList<org.anddev.andengine.c.b.a_2>(updateHandlers)) {
            h.a_(secondsElapsed);
        }
        for (org.anddev.andengine.d.b.g m : new ArrayList<org.anddev.andengine.d.b.g>(modifiers)) {
            m.update(secondsElapsed, this);
            if (m.isFinished()) {
                modifiers.remove(m);
            }
        }
        for (c_2 child : new ArrayList<c_2>(children)) {
            if (child instanceof a_2) {
                ((a_2) child).a_(secondsElapsed);
            }
        }
    }

    /** Reset: colour, alpha, scale, rotation and visibility back to their start; modifiers rewound; children reset. */
    public void b_() {
        red = green = blue = alpha = 1;
        A = B = 1;
        rotation = 0;
        visible = true;
        for (org.anddev.andengine.d.b.g m : modifiers) {
            m.reset();
        }
        for (c_2 child : children) {
            if (child instanceof a_2) {
                ((a_2) child).b_();
            }
        }
    }

    // ---- drawing (text dump only)

    /** Draws itself: nothing for a plain entity. */
    protected void a(GL10 gl, org.anddev.andengine.c.a.b camera) {
    }

    /** Draws the entity when visible: itself, then its children in order. */
    public void b(GL10 gl, org.anddev.andengine.c.a.b camera) {
        if (!visible || !org.anddev.andengine.c.a_2.dumpPush(localMatrix())) {
            return;
        }
        a(gl, camera);
        for (c_2 child : new ArrayList<c_2>(children)) {
            if (child instanceof a_2) {
                ((a_2) child).b(gl, camera);
            }
        }
        org.anddev.andengine.c.a_2.dumpPop();
    }
}
