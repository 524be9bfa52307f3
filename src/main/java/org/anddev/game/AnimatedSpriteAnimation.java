/*
 * Pool item that owns one engine sprite created once in the constructor. The pool hooks a() and
 * c() only log, except that a() also calls f() on the sprite.
 */
package org.anddev.game;

import org.anddev.andengine.ext.DebugLog;

public class AnimatedSpriteAnimation extends org.anddev.andengine.h.b.c {

	private final org.anddev.andengine.d.f.a_2 sprite;

	public AnimatedSpriteAnimation(float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.e.d pTextureRegion) {
		// Placed at 0,0 with the given size and tiled region; the same sprite instance is reused
		// each time the item comes back from the pool.
		sprite = new org.anddev.andengine.d.f.a_2(0, 0, pWidth, pHeight, pTextureRegion);
	}

	@Override
	protected void a() {
		DebugLog.verbose("AnimatedSpriteAnimation", "on recycle!");
		// Runs after the log line on every a() callback for this item.
		sprite.f();
	}

	@Override
	protected void c() {
		DebugLog.verbose("AnimatedSpriteAnimation", "on obtain!");
	}

	public org.anddev.andengine.d.f.a_2 getSprite() {
		return sprite;
	}

}
