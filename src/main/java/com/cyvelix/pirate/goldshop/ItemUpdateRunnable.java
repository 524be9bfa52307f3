/*
 * Runnable queued by GoldPackItem.playAnimation that calls X on the item's first-charge badge.
 */
package com.cyvelix.pirate.goldshop;

class ItemUpdateRunnable implements Runnable {
	final GoldPackItem item;

	ItemUpdateRunnable(GoldPackItem item) {
		this.item = item;
	}

	public void run() {
		item.firstChargeImage.X();
	}
}
