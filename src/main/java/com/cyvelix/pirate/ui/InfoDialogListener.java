package com.cyvelix.pirate.ui;

class InfoDialogListener extends DialogListener {
	final InfoDialog owner;

	InfoDialogListener(InfoDialog owner) {
		this.owner = owner;
	}

	/**
	 * With only OK present, onNegative stays the inherited no-op.
	 */
	@Override
	public void onPositive(org.anddev.andengine.ext.a_2 dialog) {
		dialog.e_();
	}
}
