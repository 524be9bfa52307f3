/*
 * Callback object whose only effect is calling b(true) on the scene's text2Sprite;
 * PlayerChooseScene.playAnim2Done puts it first in the o it builds.
 */
package com.cyvelix.pirate.naming;

import org.anddev.andengine.d.c_2;

class Anim2DoneListener implements org.anddev.andengine.d.b.h {

	final PlayerChooseScene scene;
	

	Anim2DoneListener(PlayerChooseScene scene) {
		this.scene = scene;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		// The engine's a call lands in the typed b below, the one that acts.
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
		scene.text2Sprite.b(true);
		
	}
}
