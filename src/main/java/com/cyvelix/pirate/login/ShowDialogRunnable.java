/*
 * Shows a prepared AlertDialog.Builder when run; AppUpdateCallback posts it to the application
 * handler so show() happens on that handler's thread.
 */
package com.cyvelix.pirate.login;

import android.app.AlertDialog;

class ShowDialogRunnable implements Runnable {

	final AppUpdateCallback owner;
	private final AlertDialog.Builder builder;

	ShowDialogRunnable(AppUpdateCallback owner, AlertDialog.Builder builder) {
		this.owner = owner;
		this.builder = builder;
	}

	@Override
	public void run() {
		builder.show();
	}

}
