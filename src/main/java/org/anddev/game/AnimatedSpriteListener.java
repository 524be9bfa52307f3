/*
 * Receives a pooled animation just before playFromPool adds its sprite to the batch.
 */
package org.anddev.game;

public interface AnimatedSpriteListener {

	void onSpriteReady(AnimatedSpriteAnimation pSprite);

}
