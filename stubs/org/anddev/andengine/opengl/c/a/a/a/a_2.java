// Stand-in for the 2D engine's asset bitmap source (obfuscated name opengl.c.a.a.a.a_2): an image in the
// assets whose size is decoded with BitmapFactory (inJustDecodeBounds); a missing or unreadable asset
// gives size 0.
package org.anddev.andengine.opengl.c.a.a.a;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class a_2 extends b {
    private final String assetPath;
    private int width;
    private int height;

    public a_2(android.content.Context context, String assetPath) {
        this.assetPath = assetPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(assetPath)) {
            BitmapFactory.decodeStream(in, null, options);
            width = Math.max(0, options.outWidth);
            height = Math.max(0, options.outHeight);
        } catch (IOException e) {
            android.util.Log.w("AssetBitmapSource", "can not open asset " + assetPath, e);
        }
    }

    @Override
    public int a() {
        return width;
    }

    @Override
    public int b() {
        return height;
    }

    @Override
    public String toString() {
        return assetPath;
    }
}
