/*
 * Scene-side completion hook for AttackAnimation. Running it signals the stored Finishable, or
 * does nothing when that Finishable is null.
 */
package com.cyvelix.pirate.battle;

class AttackAnimationDoneRunnable implements Runnable {
	final AttackAnimation animation;
	private final Finishable callback;

	AttackAnimationDoneRunnable(AttackAnimation aAttackAnimation, Finishable pCounter) {
		this.animation = aAttackAnimation;
		this.callback = pCounter;
	}

	@Override
	public void run() {
		if (callback != null) {
			callback.finish();
		}
	}
}
