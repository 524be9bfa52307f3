/*
 * Load task for a single PNG asset stored under one name. load() takes the bitmap format
 * registered for that name in the loader's pendingSheets, or RGBA_8888 if none is set. It then
 * builds the texture with TextureAtlasFactory and puts it in the loader's texture map.
 */
package org.anddev.game;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.game.texture.TextureAtlasFactory;

class TexturePngLoader implements TextureLoadTask {

	final TextureLoader owner;

	private final String textureName;

	private final String texturePath;

	private String[] textureNames;

	TexturePngLoader(TextureLoader pLoader, String textureName, String texturePath) {
		owner = pLoader;
		this.textureName = textureName;
		this.texturePath = texturePath;

		// Built once, so getTextureNames returns the same one-element array on every call.
		this.textureNames = new String[] { textureName };
	}

	@Override
	public void load() {
		synchronized (this) {
			// pendingSheets is read as name → format here; a value of any other type throws
			// ClassCastException.
			org.anddev.andengine.opengl.c.b.b textureFormat = (org.anddev.andengine.opengl.c.b.b) owner.pendingSheets
					.get(textureName);
			if (textureFormat == null) {
				textureFormat = org.anddev.andengine.opengl.c.b.b.RGBA_8888;
			}

			if (DebugLog.enabled && TextureLoader.verbose) {
				DebugLog.debug("TextureLoader",
						"load png texture " + textureName + ", bitmaptexture format is " + textureFormat);
			}
			org.anddev.andengine.opengl.c.e.b texture = TextureAtlasFactory
					.createFromAsset(owner.textureManager, owner.context, texturePath, textureFormat);
			// Replaces any texture already stored under this name.
			owner.textures.put(textureName, texture);
		}
	}

	@Override
	public String[] getTextureNames() {
		return textureNames;
	}

}
