package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.ui.DialogListener;

class SettingsCloseListener extends DialogListener {
	final SoundSettingsDialog owner;

	SettingsCloseListener(SoundSettingsDialog owner, DialogListener callback) {
		this.owner = owner;
		this.listener = callback;
	}

	private final DialogListener listener;

	@Override
	public void onPositive(org.anddev.andengine.ext.a_2 dialog) {
		owner.e_();
		if (listener != null) {
			listener.onPositive(dialog);
		}
	}
}
