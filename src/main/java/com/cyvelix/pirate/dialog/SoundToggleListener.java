/*
 * Sound button listener: plays the tap sound on each press, then calls
 * SoundSettingsDialog.toggleSound, which flips sound and refreshes its icons.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

class SoundToggleListener extends AndButtonListener {
	final SoundSettingsDialog owner;

	SoundToggleListener(SoundSettingsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.toggleSound();
	}
}
