/*
 * Second link of the opening animations: playAnim2 passes it into the l it hands to choose2Sprite,
 * and its callback schedules playAnim3 100 ms later through Anim2DelayRunnable.
 */
package com.cyvelix.pirate.naming;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.c_2;

class Anim2Listener implements org.anddev.andengine.d.b.h {

	final PlayerChooseScene scene;

	Anim2Listener(PlayerChooseScene scene) {
		this.scene = scene;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		b(pModifier, (c_2) pItem);
	}

	public void a(org.anddev.andengine.h.a.h pModifier,
			c_2 pItem) {
		// Reached from the engine's b call; the 100 ms delay separates the second and third
		// animations.
		GrandLineApplication.getInstance().getHandler().postDelayed(new Anim2DelayRunnable(this), 100);
	}

	@Override
	public void b(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		a(pModifier, (c_2) pItem);
	}

	public void b(org.anddev.andengine.h.a.h pModifier,
			c_2 pItem) {
	
		
	}
}
