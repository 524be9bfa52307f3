/*
 * Closes the revive dialog, then calls close2 on the BackToLifeDialog, which logs another start
 * event.
 */
package com.cyvelix.pirate.battle;

class ReviveRetryCallback implements ReviveCallback {

	final BackToLifeDialog owner;

	ReviveRetryCallback(BackToLifeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete() {
		owner.reviveDialog.close();
		owner.close2();
	}
}
