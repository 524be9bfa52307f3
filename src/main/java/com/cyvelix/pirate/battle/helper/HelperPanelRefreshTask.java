/*
 * Runnable that refreshes the owner's list scroller; HelperListPanel queues it after removing one
 * helper's row.
 */
package com.cyvelix.pirate.battle.helper;

class HelperPanelRefreshTask implements Runnable {

	final HelperListPanel owner;

	HelperPanelRefreshTask(HelperListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.listScroller.refresh();
	}
}
