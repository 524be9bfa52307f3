/*
 * Builds a texture atlas sized through m.b from a source, places the source at offset 0,0 and
 * registers the atlas with the texture manager before returning the placed region. createFromAsset
 * wraps an asset path in a source and then takes the same path.
 */
package org.anddev.game.texture;

import android.content.Context;

import org.anddev.andengine.h.m;
import org.anddev.andengine.opengl.c.e.b;
import org.anddev.andengine.opengl.c.e_2;
import org.anddev.andengine.opengl.c.f_2;

public class TextureAtlasFactory {

	public static b createFromSource(org.anddev.andengine.opengl.c.a.a.a.b source,
			org.anddev.andengine.opengl.c.b.b textureOptions, e_2 textureManager) {
		// Both values must be positive, or a RuntimeException naming the source is thrown.
		if (source.a() <= 0 || source.b() <= 0) {
			throw new RuntimeException("IBitmapTextureAtlasSource's width & height is not correct!source = " + source);
		}
		org.anddev.andengine.opengl.c.a.a.a_2 textureAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				m.b(source.a()), m
						.b(source.b()), textureOptions, f_2.f);
		b TRT = org.anddev.andengine.opengl.c.a.a.b.a(textureAtlas, source, 0, 0);
		textureManager.a(textureAtlas);
		return TRT;
	}

	public static b createFromAsset(e_2 textureManager, Context context,
			String path, org.anddev.andengine.opengl.c.b.b textureOptions) {
		return createFromSource(new org.anddev.andengine.opengl.c.a.a.a.a_2(context, path),
				textureOptions, textureManager);
	}
}
