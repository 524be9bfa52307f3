/*
 * Runs animSprite.X() on the owning panel, reaching it through the listener that created this
 * runnable.
 */
package com.cyvelix.pirate.panel.wanted;

class WantedAnimationRunnable implements Runnable
{
	final WantedAnimationListener listener;

	WantedAnimationRunnable(WantedAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		((WantedAnimationPanel) this.listener.owner).animSprite.X();
	}
}
