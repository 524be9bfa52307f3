/*
 * Mirror of BounceDownCallback. CoverScene.addMoveUpEffect attaches this callback, and when its
 * a() method is invoked it calls addMoveDownEffect on the same object with the same three values.
 * That effect's BounceDownCallback later calls addMoveUpEffect again. The b() hook only forwards
 * to the empty onStarted.
 */
package com.cyvelix.pirate.login;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.f.d;

class BounceUpCallback implements h {

	final CoverScene scene;
	private final d sprite;
	private final float startValue;
	private final float middleValue;
	private final float endValue;

	BounceUpCallback(CoverScene scene, d sprite, float startValue, float middleValue, float endValue) {
		this.scene = scene;
		this.sprite = sprite;
		this.startValue = startValue;
		this.middleValue = middleValue;
		this.endValue = endValue;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h modifier, Object value) {
		// The value must be a c_2, or the cast throws before reverseMove runs.
		reverseMove(modifier, (c_2) value);
	}

	public void onStarted(org.anddev.andengine.h.a.h modifier, c_2 item) {
	}

	@Override
	public void b(org.anddev.andengine.h.a.h modifier, Object value) {
		onStarted(modifier, (c_2) value);
	}

	public void reverseMove(org.anddev.andengine.h.a.h modifier, c_2 item) {
		scene.addMoveDownEffect(sprite, startValue, middleValue, endValue);
	}

}
