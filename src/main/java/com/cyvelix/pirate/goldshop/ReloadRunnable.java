/*
 * Runnable that refreshes the most recently built ShopPager after a gift package has been removed.
 */
package com.cyvelix.pirate.goldshop;

class ReloadRunnable implements Runnable {
	final PurchaseResultListener outer;

	ReloadRunnable(PurchaseResultListener listener) {
		outer = listener;
	}

	public void run() {
		ShopPager.instance.refresh();
	}
}
