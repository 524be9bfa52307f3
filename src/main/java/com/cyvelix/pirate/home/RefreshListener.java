/*
 * Listener whose a callback makes the HomeScene run animateYuncaiLarge, ignoring both arguments.
 * Its b callback is empty.
 */
package com.cyvelix.pirate.home;

class RefreshListener implements org.anddev.andengine.d.b.h<org.anddev.andengine.d.c_2> {
	final HomeScene scene;

	RefreshListener(HomeScene scene) {
		this.scene = scene;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h springHolder, org.anddev.andengine.d.c_2 yValue) {
		scene.animateYuncaiLarge();
	}

	@Override
	public void b(org.anddev.andengine.h.a.h springHolder, org.anddev.andengine.d.c_2 yValue) {
	}
}
