// Stand-in for the 2D engine's sprite background (obfuscated name d.d.a.e): a scene background drawn from a Sprite.
package org.anddev.andengine.d.d.a;

import javax.microedition.khronos.opengles.GL10;

public class e extends b {
    private final org.anddev.andengine.d.f.d sprite;

    public e(org.anddev.andengine.d.f.d sprite) {
        super(0, 0, 0);
        this.sprite = sprite;
    }

    @Override
    public void a(GL10 gl, org.anddev.andengine.c.a.b camera) {
        sprite.b(gl, camera);
    }
}
