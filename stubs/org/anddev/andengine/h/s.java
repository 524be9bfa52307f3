// Stand-in for the 2D engine's Transformation (obfuscated name h.s): a 2D affine matrix; a(points) maps
// {x0, y0, x1, y1, ...} in place. A new one is the identity.
package org.anddev.andengine.h;

public class s {
    private float a = 1, b = 0, c = 0, d = 0, e = 1, f = 0;

    public void a(float[] points) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            float x = points[i];
            float y = points[i + 1];
            points[i] = a * x + b * y + c;
            points[i + 1] = d * x + e * y + f;
        }
    }
}
