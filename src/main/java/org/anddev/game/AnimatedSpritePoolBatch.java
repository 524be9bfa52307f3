/*
 * Draws pooled animated sprites that all use one texture. playFromPool takes an animation from the
 * pool, lets the listener set it up, then adds its sprite to the batch. submit later hands the
 * engine an AnimatedSpriteSubmitter, which takes the sprite back out and calls d() on the
 * animation.
 */
package org.anddev.game;

import org.anddev.andengine.ext.DebugLog;

public class AnimatedSpritePoolBatch extends EntityBatch {

	private final AnimatedSpritePool spritePool;

	private final org.anddev.andengine.c.a_2 engine;

	public AnimatedSpritePoolBatch(org.anddev.andengine.c.a_2 pEngine, TextureLoader pTextureLoader, String pTextureName,
			int pTileColumn, int pTileRow, float pWidth, float pHeight, int pSizeCapacity, int pPoolInitialCount,
			int pPoolMaxCount) {
		// The batch texture comes from h() on the named region, the same name the pool uses for
		// its tiled regions.
		super(pTextureLoader.getTextureRegion(pTextureName).h(), pSizeCapacity);

		spritePool = new AnimatedSpritePool(pTextureLoader, pTextureName, pTileColumn, pTileRow, pWidth, pHeight,
				pPoolInitialCount, pPoolMaxCount);

		this.engine = pEngine;
	}

	public void submit(AnimatedSpriteAnimation animation) {
		// Removal is not done inline but wrapped in a runnable and passed to engine.a().
		engine.a(new AnimatedSpriteSubmitter(this, animation));
	}

	protected void playFromPool(AnimatedSpriteListener pListener) {
		DebugLog.verbose("AnimatedSpritePoolBatch", "play animated sprite from pool!");
		AnimatedSpriteAnimation animation = (AnimatedSpriteAnimation) spritePool.d();
		org.anddev.andengine.d.f.a_2 sprite = animation.getSprite();
		// The listener runs before addItem, so any setup it does happens before the batch first
		// iterates the sprite.
		pListener.onSpriteReady(animation);
		addItem(sprite);
	}

}
