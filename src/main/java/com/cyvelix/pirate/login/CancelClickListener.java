/*
 * Handles the negative button of the update-failure dialog: it cancels the dialog, then returns to
 * login through the update callback's owner host.
 */
package com.cyvelix.pirate.login;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final AppUpdateCallback owner;

	CancelClickListener(AppUpdateCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		owner.owner.host.login();
	}

}
