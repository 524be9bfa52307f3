/*
 * Positive-answer listener for SoundSettingsDialog: closes the dialog first, then forwards the
 * same call to the caller's listener when one was given.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.ui.DialogListener;

class SettingsCloseListener extends DialogListener {
	final SoundSettingsDialog owner;

	SettingsCloseListener(SoundSettingsDialog owner, DialogListener callback) {
		this.owner = owner;
		this.listener = callback;
	}

	private final DialogListener listener;

	@Override
	public void onPositive(DialogController dialog) {
		owner.close();
		if (listener != null) {
			listener.onPositive(dialog);
		}
	}
}
