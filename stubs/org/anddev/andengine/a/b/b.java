// Stand-in for the 2D engine's SoundFactory (obfuscated name a.b.b): makes a Sound from a file or an asset,
// failing with an IOException when it cannot be opened.
package org.anddev.andengine.a.b;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class b {
    public static a_2 a(c manager, String filePath) throws IOException {
        if (!new File(filePath).isFile()) {
            throw new FileNotFoundException(filePath);
        }
        return new a_2(manager, filePath);
    }

    public static a_2 a(c manager, android.content.Context context, String assetPath) throws IOException {
        InputStream in = context.getAssets().open(assetPath);
        in.close();
        return new a_2(manager, assetPath);
    }
}
