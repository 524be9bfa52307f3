// Stand-in for the 2D engine's MusicFactory (obfuscated name a.a.b): makes a Music from a file or an asset,
// failing with an IOException when it cannot be opened.
package org.anddev.andengine.a.a;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class b {
    public static a_2 a(c manager, File file) throws IOException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        return new a_2(manager, file.getAbsolutePath());
    }

    public static a_2 a(c manager, android.content.Context context, String assetPath) throws IOException {
        InputStream in = context.getAssets().open(assetPath);
        in.close();
        return new a_2(manager, assetPath);
    }
}
