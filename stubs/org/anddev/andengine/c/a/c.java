// Stand-in for the 2D engine's concrete Camera (obfuscated name c.a.c) made by the game.
package org.anddev.andengine.c.a;

public class c extends b {
    public c(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
