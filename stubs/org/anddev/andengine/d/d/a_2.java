// Stand-in for the 2D engine's CameraScene (obfuscated name d.d.a_2): a scene bound to a camera (dialog/HUD layer).
package org.anddev.andengine.d.d;

public class a_2 extends b {
    private final org.anddev.andengine.c.a.b camera;

    public a_2(org.anddev.andengine.c.a.b camera) {
        this.camera = camera;
    }
}
