/*
 * Runnable that refreshes the owner's list scroller; HelperListPanel queues it after a batch of
 * helper rows is appended.
 */
package com.cyvelix.pirate.battle.helper;

class HelperListRefreshTask implements Runnable {

	final HelperListPanel owner;

	HelperListRefreshTask(HelperListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.listScroller.refresh();
	}
}
