/*
 * Task handed to the engine by EffectDoneAction; it calls X on the elimination effect sprite that
 * has finished.
 */
package com.cyvelix.pirate.gem;

class EffectDoneTask implements Runnable {

	private final org.anddev.andengine.d.f.a_2 effect;

	final EffectDoneAction action;
	EffectDoneTask(EffectDoneAction action,org.anddev.andengine.d.f.a_2 effect) {
		this.effect = effect;
		this.action = action;
	}

	@Override
	public void run() {
		effect.X();
	}

}
