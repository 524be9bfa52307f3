/*
 * Completion hook for GotAttackedAnimation. It calls finish on the stored Finishable without a
 * null check, so that Finishable must not be null.
 */
package com.cyvelix.pirate.battle;

class GotAttackedDoneRunnable implements Runnable {
	final GotAttackedAnimation animation;
	private final Finishable callback;

	GotAttackedDoneRunnable(GotAttackedAnimation runnable, Finishable callback2) {
		this.animation = runnable;
		callback = callback2;
	}

	@Override
	public void run() {
		callback.finish();
	}
}
