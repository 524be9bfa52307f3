/*
 * Pool item owning one 128 by 128 sprite whose texture region is named after its gem type, so type
 * 3 uses "3.png"; a() also calls i and b_ on the sprite.
 */
package com.cyvelix.pirate.gem;

import com.cyvelix.pirate.GrandLineApplication;

class PooledGemSprite extends org.anddev.andengine.h.b.c {

	private org.anddev.andengine.d.f.d sprite;

	public PooledGemSprite(int type) {
		sprite = new org.anddev.andengine.d.f.d(0.0f, 0.0f, 128.0f, 128.0f, GrandLineApplication
				.getTextureRegion(type + ".png"));
	}

	final org.anddev.andengine.d.f.d getSprite() {
		return sprite;
	}

	@Override
	protected void a() {
		super.a();
		sprite.i();
		sprite.b_();
	}

}
