// Stand-in for the 2D engine's FontFactory (obfuscated name opengl.b.b): a Font from a Typeface in the assets.
package org.anddev.andengine.opengl.b;

public class b {
    public static a_2 a(org.anddev.andengine.opengl.c.a.a.a_2 texture, android.content.Context context, String assetPath,
            float size, boolean antiAlias, int color) {
        return new a_2(texture, android.graphics.Typeface.createFromAsset(context.getAssets(), assetPath), size,
                antiAlias, color);
    }
}
