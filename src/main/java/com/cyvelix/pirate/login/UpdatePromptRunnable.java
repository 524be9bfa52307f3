/*
 * Shows the update page in a WebDialog; the attached UpdateDialogListener opens the loader's
 * confirm dialog with the message once that page is closed.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.home.WebDialog;

class UpdatePromptRunnable implements Runnable {

	final UserDataLoader owner;
	private final String message;

	UpdatePromptRunnable(UserDataLoader owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		WebDialog webDialog = new WebDialog("http://static.gameserver.example/update.html");
		webDialog.setCallback(new UpdateDialogListener(this, message));
		webDialog.show();
	}

}
