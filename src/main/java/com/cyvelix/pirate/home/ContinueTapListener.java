package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.a_2;
import org.anddev.andengine.ext.ui.e;

class ContinueTapListener extends e {
	final HomeScene scene;
	private final GameMenuScene home;

	ContinueTapListener(HomeScene scene, GameMenuScene home) {
		this.scene = scene;
		this.home = home;
	}

	@Override
	public void a(a_2 button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		// Plays the tap sound, then opens the mail panel of the home menu.
		home.showMailPanel();
	}
}
