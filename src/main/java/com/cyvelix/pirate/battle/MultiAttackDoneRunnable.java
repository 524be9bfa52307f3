/*
 * Per-target completion hook. Each run raises the animation's doneCount, and the run that reaches
 * total calls finish; with three targets, the third run finishes. A null callback skips the
 * counting.
 */
package com.cyvelix.pirate.battle;

class MultiAttackDoneRunnable implements Runnable {
	final MultiAttackAnimation animation;
	private final Finishable callback;
	private final int total;

	MultiAttackDoneRunnable(MultiAttackAnimation animation, Finishable callback2, int total) {
		this.animation = animation;
		callback = callback2;
		this.total = total;
	}

	@Override
	public void run() {
		if (callback != null) {
			if (++animation.doneCount >= total) {
				callback.finish();
			}
		}
	}
}
