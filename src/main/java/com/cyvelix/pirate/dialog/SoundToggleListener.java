package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.GrandLineApplication;

class SoundToggleListener extends org.anddev.andengine.ext.d.e {
	final SoundSettingsDialog owner;

	SoundToggleListener(SoundSettingsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void a(org.anddev.andengine.ext.d.a_2 button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.toggleSound();
	}
}
