/*
 * Callback given to each elimination effect in GemPanel.playEffect; when its a method is called,
 * it hands the engine an EffectDoneTask for the same effect sprite.
 */
package com.cyvelix.pirate.gem;

import com.cyvelix.pirate.GrandLineApplication;

class EffectDoneAction implements org.anddev.andengine.d.f.b {

	private final org.anddev.andengine.d.f.a_2 effect;

	final GemPanel panel;

	EffectDoneAction(GemPanel panel,org.anddev.andengine.d.f.a_2 effect) {
		this.effect = effect;
		this.panel = panel;
	}

	@Override
	public void a(org.anddev.andengine.d.f.a_2 animatedSprite) {
		GrandLineApplication.getInstance().getEngine().a(new EffectDoneTask(this, effect));
	}
}
