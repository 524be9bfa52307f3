/*
 * Runnable queued by submit: removes the animation's sprite from its batch, then calls d() on the
 * animation.
 */
package org.anddev.game;

class AnimatedSpriteSubmitter implements Runnable {

	final AnimatedSpritePoolBatch batch;

	private final AnimatedSpriteAnimation sprite;

	AnimatedSpriteSubmitter(AnimatedSpritePoolBatch pEntityBatch, AnimatedSpriteAnimation pSpriteAni) {
		batch = pEntityBatch;
		sprite = pSpriteAni;
	}

	@Override
	public void run() {
		// Removal comes first, so the batch stops iterating the sprite before d() is called on its
		// animation.
		batch.removeItem(sprite.getSprite());
		sprite.d();
	}

}
