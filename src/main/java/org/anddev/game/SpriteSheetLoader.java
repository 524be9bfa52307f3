/*
 * Load task for a sprite sheet. The constructor records the name of every sprite in the sheet, so
 * getTextureNames is answered without loading. load() passes the sheet's a() to the texture
 * manager, then stores each sprite in the loader's texture map under its own name.
 */
package org.anddev.game;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.anddev.andengine.ext.DebugLog;

class SpriteSheetLoader implements TextureLoadTask {

	final TextureLoader owner;

	private final org.anddev.andengine.e.a.a.a.a.a.a_2 pSpriteSheet;

	private final String sheetName;

	private final String[] spriteNames;

	SpriteSheetLoader(TextureLoader pLoader, org.anddev.andengine.e.a.a.a.a.a.a_2 sheet, String name) {
		owner = pLoader;
		this.pSpriteSheet = sheet;
		this.sheetName = name;
		List<String> names = new ArrayList<String>();
		// Unchecked cast: b().a() is assumed to return a collection of sprite entries.
		for (org.anddev.andengine.e.a.a.a.a.a.i sprite : (Collection<org.anddev.andengine.e.a.a.a.a.a.i>) pSpriteSheet
				.b().a()) {
			names.add(sprite.b());
		}
		spriteNames = names.toArray(new String[names.size()]);
	}

	@Override
	public void load() {
		// Locks only this task, so load() calls on the same sheet run one at a time while other
		// tasks are not blocked.
		synchronized (this) {
			if (DebugLog.enabled && TextureLoader.verbose) {
				DebugLog.debug("TextureLoader", "load sprite sheet " + sheetName);
			}
			// Registration comes before the sprites are published in the texture map.
			owner.textureManager.a(pSpriteSheet.a());
			Collection<org.anddev.andengine.e.a.a.a.a.a.i> sprites = (Collection<org.anddev.andengine.e.a.a.a.a.a.i>) pSpriteSheet
					.b().a();
			for (org.anddev.andengine.e.a.a.a.a.a.i sprite : sprites) {
				if (DebugLog.enabled && TextureLoader.verbose) {
					DebugLog.debug("TextureLoader", "load " + sprite.b() + " in sprite sheet!");
				}
				// A sprite name used in two sheets keeps whichever sheet loaded last.
				owner.textures.put(sprite.b(), sprite);
			}

		}
	}

	@Override
	public String[] getTextureNames() {
		return spriteNames;
	}

}
