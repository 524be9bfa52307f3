// Stand-in for the 2D engine's sprite group (obfuscated name d.f.a.b): tiles added with a(region, x, y, w, h)
// are collected and become what it shows when c() submits them. U()/V() are its x/y scale.
package org.anddev.andengine.d.f.a;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class b extends org.anddev.andengine.d.a_2 {
    private final org.anddev.andengine.opengl.c.a_2 texture;
    private final int capacity;
    private final ArrayList<String> pending = new ArrayList<String>();
    private final ArrayList<float[]> pendingAt = new ArrayList<float[]>();
    private final ArrayList<String> shown = new ArrayList<String>();
    private final ArrayList<float[]> shownAt = new ArrayList<float[]>();

    public b(org.anddev.andengine.opengl.c.a_2 texture, int capacity) {
        this.texture = texture;
        this.capacity = capacity;
    }

    /** Adds the region's current tile at (x, y) with the given size. */
    public void a(org.anddev.andengine.opengl.c.e.d region, int x, int y, float width, float height) {
        pending.add(region + "#" + region.getCurrentTile());
        pendingAt.add(new float[] { x, y, width, height });
    }

    /** Submits the tiles added since the last submit. */
    @Override
    public void c() {
        shown.clear();
        shownAt.clear();
        shown.addAll(pending);
        shownAt.addAll(pendingAt);
        pending.clear();
        pendingAt.clear();
    }

    public float U() {
        return A;
    }

    public float V() {
        return B;
    }

    @Override
    protected void a(GL10 gl, org.anddev.andengine.c.a.b camera) {
        for (int i = 0; i < shown.size(); i++) {
            float[] at = shownAt.get(i);
            org.anddev.andengine.c.a_2.dumpLine("sprite " + shown.get(i), at[0], at[1]);
        }
    }
}
