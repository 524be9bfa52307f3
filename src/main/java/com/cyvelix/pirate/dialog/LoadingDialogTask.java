/*
 * Worker body: runs the listener's onScreenReady, then sets loaded so that LoadingDialog's b
 * closes the popup.
 */
package com.cyvelix.pirate.dialog;

class LoadingDialogTask implements Runnable {
	final LoadingDialog owner;

	LoadingDialogTask(LoadingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.callback.onScreenReady(owner);
		owner.loaded = true;
	}

}
