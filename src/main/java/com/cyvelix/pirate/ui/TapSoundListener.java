package com.cyvelix.pirate.ui;

import com.cyvelix.pirate.GrandLineApplication;

class TapSoundListener extends org.anddev.andengine.ext.d.e {

	final MessageDialog3 owner;

	TapSoundListener(MessageDialog3 messageDialog3) {
		owner = messageDialog3;
	}

	/**
	 * Plays the tap sound, then calls onNegative only if owner has a listener.
	 */
	@Override
	public void a(org.anddev.andengine.ext.d.a_2 pButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		if(owner.listener != null) {
			owner.listener.onNegative(owner);
		}
	}

}
