/*
 * Confirmation callback for a stage message: it opens the reincarnation panel on the host of the
 * StageItemHandler's scene, whichever stage was chosen.
 */
package com.cyvelix.pirate.menu;

class ConfirmHandler implements ConfirmCallback {

	final StageItemHandler owner;

	ConfirmHandler(StageItemHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		owner.owner.host.showReincarnationPanel();
	}
}
