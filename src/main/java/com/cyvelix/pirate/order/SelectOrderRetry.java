/*
 * Runnable that SelectOrderHandler posts with a delay; it sends the same status query again
 * through the handler's OrderManager, reusing the item id and loading dialog.
 */
package com.cyvelix.pirate.order;

import com.cyvelix.pirate.dialog.LoadableScene;

class SelectOrderRetry implements Runnable {
	final SelectOrderHandler handler;
	
	private final String sellerItemId;
	private final LoadableScene waitDialog;

	SelectOrderRetry(SelectOrderHandler handler,
			String sellerItemId, LoadableScene waitDialog) {
		this.handler = handler;
		this.sellerItemId = sellerItemId;
		this.waitDialog = waitDialog;
	}
	
	@Override
	public void run() {
		handler.owner.sendSelectOrder(sellerItemId, waitDialog);
	}
}
