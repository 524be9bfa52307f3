/*
 * Callback that playAnim3 passes into choose3Sprite's l; both typed methods are empty, so the
 * chain started by playAnim1 stops here.
 */
package com.cyvelix.pirate.naming;

import org.anddev.andengine.d.c_2;

class Anim3Listener implements org.anddev.andengine.d.b.h {

	final PlayerChooseScene scene;

	Anim3Listener(PlayerChooseScene scene) {
		this.scene = scene;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		// The Object overloads still cast pItem, so an item that is not a c_2 throws
		// ClassCastException.
		b(pModifier, (c_2) pItem);
	}

	public void a(org.anddev.andengine.h.a.h pModifier,
			c_2 pItem) {
		
	}

	@Override
	public void b(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		a(pModifier, (c_2) pItem);
	}

	public void b(org.anddev.andengine.h.a.h pModifier,
			c_2 pItem) {
	
		
	}
}
