/*
 * Closes the InfoDialog on OK. onNegative keeps the inherited no-op, since InfoDialog has no
 * cancel option.
 */
package com.cyvelix.pirate.ui;
import org.anddev.andengine.ext.DialogController;

class InfoDialogListener extends DialogListener {
	final InfoDialog owner;

	InfoDialogListener(InfoDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onPositive(DialogController dialog) {
		dialog.close();
	}
}
