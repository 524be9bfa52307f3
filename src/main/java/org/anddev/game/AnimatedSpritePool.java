/*
 * Pool of AnimatedSpriteAnimation items that all share one tiled texture name, tile layout and
 * sprite size, all fixed at construction. New items come from b(), which delegates to
 * allocateSprite. That method fetches a tiled region from the shared TextureLoader on every
 * allocation.
 */
package org.anddev.game;

import org.anddev.andengine.ext.DebugLog;

public class AnimatedSpritePool extends org.anddev.andengine.h.b.b {

	private final TextureLoader owner;

	private final String spriteName;

	private final int tileColumn;

	private final int tileRow;

	private final float width;

	private final float height;

	public AnimatedSpritePool(TextureLoader pTextureLoader, String pTextureName, int pTileColumn, int pTileRow,
			float pWidth, float pHeight, int pInitialSize, int pMaxSize) {
		// The superclass gets 0 and the maximum size; the initial count goes to a() only after
		// every field below is set, so anything it triggers through b() reads a complete
		// configuration.
		super(0, pMaxSize);
		this.owner = pTextureLoader;
		this.spriteName = pTextureName;
		this.tileColumn = pTileColumn;
		this.tileRow = pTileRow;
		this.width = pWidth;
		this.height = pHeight;

		a(pInitialSize);
	}

	@Override
	protected Object b() {
		return allocateSprite();
	}

	protected AnimatedSpriteAnimation allocateSprite() {
		DebugLog.verbose("AnimatedSpritePool", "on allocate pool item!");
		// A region is requested again for each allocation, using the stored column and row counts
		// rather than a cached region.
		org.anddev.andengine.opengl.c.e.d region = owner.getTiledTextureRegion(spriteName, tileColumn, tileRow);
		return new AnimatedSpriteAnimation(width, height, region);
	}

}
