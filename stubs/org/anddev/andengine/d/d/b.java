// Stand-in for the 2D engine's Scene (obfuscated name d.d.b): the root entity of what is shown. It has a
// background, registered touch areas, a scene touch listener and a chain of child scenes (aj() child,
// ai() parent). A touch after the down goes first to the area its down was bound to (with binding on),
// then to the child scene; if it is not handled there (and the child is not modal for touch) to the touch
// areas containing the point, topmost first; then to the scene touch listener.
package org.anddev.andengine.d.d;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import javax.microedition.khronos.opengles.GL10;

public class b extends org.anddev.andengine.d.a_2 {
    private final ArrayList<e> touchAreas = new ArrayList<e>();
    private org.anddev.andengine.d.d.a.b background = new org.anddev.andengine.d.d.a.b(0, 0, 0);
    private boolean backgroundEnabled = true;
    private d sceneTouchListener;
    private b parentScene;
    private b childScene;
    private boolean childModalDraw, childModalUpdate, childModalTouch;
    private boolean touchAreaBinding;
    private final android.util.SparseArray<e> boundAreas = new android.util.SparseArray<e>();

    public b() {
    }

    public void a(org.anddev.andengine.d.d.a.b background) {
        this.background = background;
    }

    /** Whether the background is drawn. */
    public void c(boolean enabled) {
        this.backgroundEnabled = enabled;
    }

    public void a(d listener) {
        this.sceneTouchListener = listener;
    }

    /** Registers a touch area. */
    public void a(e area) {
        touchAreas.add(area);
    }

    /** Unregisters a touch area. */
    public void b(e area) {
        touchAreas.remove(area);
        for (int i = boundAreas.size() - 1; i >= 0; i--) {
            if (boundAreas.valueAt(i) == area) {
                boundAreas.removeAt(i);
            }
        }
    }

    /** Binds a touch area to the pointer whose down it took, so its moves and up reach it. */
    public void d(boolean binding) {
        this.touchAreaBinding = binding;
        if (!binding) {
            boundAreas.clear();
        }
    }

    /** Touch areas are asked topmost first (the order used always). */
    public void al() {
    }

    /** Sets the child scene shown over this one; the flags make it modal for drawing, updating, touching. */
    public void a(b child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        if (childScene != null && childScene != child) {
            b old = childScene;
            old.parentScene = null;
            old.ah();
        }
        childScene = child;
        childModalDraw = modalDraw;
        childModalUpdate = modalUpdate;
        childModalTouch = modalTouch;
        if (child != null) {
            child.parentScene = this;
        }
    }

    /** Called when this scene is taken off its parent scene. */
    public void ah() {
    }

    /** Parent scene. */
    public b ai() {
        return parentScene;
    }

    /** Child scene. */
    public b aj() {
        return childScene;
    }

    /** Back: drops this scene's child scene and takes this scene off its parent. */
    public void am() {
        if (childScene != null) {
            a(null, false, false, false);
        }
        if (parentScene != null) {
            parentScene.a(null, false, false, false);
        }
    }

    /** Handles a touch in scene coordinates; true when something took it. */
    public boolean c(org.anddev.andengine.f.a.a_2 event) {
        float x = event.b();
        float y = event.c();
        if (touchAreaBinding && !event.f()) {
            e bound = boundAreas.get(event.d());
            if (bound != null) {
                if (event.g() || event.i()) {
                    boundAreas.remove(event.d());
                }
                float[] local = bound.j(x, y);
                if (bound.a(event, local[0], local[1])) {
                    return true;
                }
            }
        }
        b child = childScene;
        if (child != null) {
            if (child.c(event)) {
                return true;
            }
            if (childModalTouch) {
                return false;
            }
        }
        for (e area : topmostFirst()) {
            if (area.a(x, y)) {
                float[] local = area.j(x, y);
                if (area.a(event, local[0], local[1])) {
                    if (touchAreaBinding && event.f()) {
                        boundAreas.put(event.d(), area);
                    }
                    return true;
                }
            }
        }
        return sceneTouchListener != null && sceneTouchListener.a(this, event);
    }

    private ArrayList<e> topmostFirst() {
        IdentityHashMap<Object, Integer> order = new IdentityHashMap<Object, Integer>();
        number(this, order);
        ArrayList<e> areas = new ArrayList<e>();
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            areas.add(touchAreas.get(i));
        }
        areas.sort((p, q) -> Integer.compare(rank(order, q), rank(order, p)));
        return areas;
    }

    private static int rank(IdentityHashMap<Object, Integer> order, Object area) {
        Integer r = order.get(area);
        return r == null ? Integer.MAX_VALUE : r;
    }

    private static void number(org.anddev.andengine.d.c_2 entity, IdentityHashMap<Object, Integer> order) {
        order.put(entity, order.size());
        for (int i = 0; i < entity.W(); i++) {
            number(entity.m(i), order);
        }
    }

    @Override
    public void a_(float secondsElapsed) {
        b child = childScene;
        if (child == null || !childModalUpdate) {
            super.a_(secondsElapsed);
        }
        if (child != null) {
            child.a_(secondsElapsed);
        }
    }

    @Override
    protected void a(GL10 gl, org.anddev.andengine.c.a.b camera) {
        org.anddev.andengine.c.a_2.dumpLine("scene " + getClass().getName());
        if (backgroundEnabled && background != null) {
            background.a(gl, camera);
        }
    }

    @Override
    public void b(GL10 gl, org.anddev.andengine.c.a.b camera) {
        b child = childScene;
        if (child == null || !childModalDraw) {
            super.b(gl, camera);
        }
        if (child != null) {
            child.b(gl, camera);
        }
    }
}
