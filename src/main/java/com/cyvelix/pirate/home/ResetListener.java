/*
 * Listener whose a callback makes the HomeScene run animateYuncaiSmall, ignoring both arguments.
 * Its b callback is empty.
 */
package com.cyvelix.pirate.home;

class ResetListener implements org.anddev.andengine.d.b.h<org.anddev.andengine.d.c_2> {
	final HomeScene scene;

	ResetListener(HomeScene scene) {
		this.scene = scene;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h springHolder, org.anddev.andengine.d.c_2 yValue) {
		scene.animateYuncaiSmall();
	}

	@Override
	public void b(org.anddev.andengine.h.a.h springHolder, org.anddev.andengine.d.c_2 yValue) {
	}
}
