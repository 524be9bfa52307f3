/*
 * Shared completion counter for one auto-fight batch. Each finished animation raises the state's
 * attackIndex, and the call that brings it to total runs onFinish.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DebugLog;

class AttackAnimationCounter implements Finishable {
	final AutoFightState state;
	private final int total;
	private final Runnable onFinish;

	AttackAnimationCounter(AutoFightState state2, int total2, Runnable onFinish) {
		state = state2;
		total = total2;
		this.onFinish = onFinish;
	}

	@Override
	public void finish() {
		// attackIndex lives on the state so all counters built for one batch count together;
		// playAttackAnimations resets it to 0 before starting.
		if (++state.attackIndex >= total) {
			DebugLog.debug("AutoFightState", "battle animation all finished!");
			onFinish.run();
		}
	}
}
