/*
 * Completion hook for HpDownAnimation that calls finish on its stored Finishable, which must not
 * be null.
 */
package com.cyvelix.pirate.battle;

class HpDownDoneRunnable implements Runnable {
	final HpDownAnimation animation;
	private final Finishable callback;

	HpDownDoneRunnable(HpDownAnimation animation, Finishable callback2) {
		this.animation = animation;
		callback = callback2;
	}

	@Override
	public void run() {
		callback.finish();
	}
}
