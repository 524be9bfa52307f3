/*
 * Links the opening animations: playAnim1 passes it into the l it hands to choose1Sprite, and its
 * callback schedules playAnim2 100 ms later through Anim1DelayRunnable.
 */
package com.cyvelix.pirate.naming;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.c_2;

class Anim1Listener implements org.anddev.andengine.d.b.h {

	final PlayerChooseScene scene;

	Anim1Listener(PlayerChooseScene scene) {
		this.scene = scene;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		b(pModifier, (c_2) pItem);
	}

	public void a(org.anddev.andengine.h.a.h pModifier,
			c_2 pItem) {
		// Reached from the engine's b call; posting with a delay leaves a 100 ms pause before
		// playAnim2.
		GrandLineApplication.getInstance().getHandler().postDelayed(new Anim1DelayRunnable(this), 100);
	}

	@Override
	public void b(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		a(pModifier, (c_2) pItem);
	}

	public void b(org.anddev.andengine.h.a.h pModifier,
			c_2 pItem) {
	
		
	}
}
