/*
 * When the update web page dialog closes, asks the owning UserDataLoader to show its confirm
 * dialog with the held message.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.home.WebDialog;
import com.cyvelix.pirate.home.DialogCallback;

class UpdateDialogListener implements DialogCallback {

	final UpdatePromptRunnable owner;
	private final String message;

	UpdateDialogListener(UpdatePromptRunnable owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void onDialogClosed(WebDialog dialog) {
		owner.owner.showConfirm(message);
	}

}
