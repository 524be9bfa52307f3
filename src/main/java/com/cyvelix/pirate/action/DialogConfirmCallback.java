/*
 * Confirm callback for the reminder message scene; confirming switches the host back to the action
 * scene held by its listener.
 */
package com.cyvelix.pirate.action;

import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.menu.ConfirmCallback;

class DialogConfirmCallback implements ConfirmCallback {

	final ConfirmDialogListener parent;

	DialogConfirmCallback(ConfirmDialogListener listener) {
		this.parent = listener;
	}

	@Override
	public void onConfirm() {
		this.parent.scene.host.switchScene((BattleSession) this.parent.scene);
	}

}
