// Stand-in for the 2D engine's bitmap pixel format (obfuscated name opengl.c.b.b).
package org.anddev.andengine.opengl.c.b;

public enum b {
    RGBA_4444, RGBA_8888, RGB_565, A_8
}
