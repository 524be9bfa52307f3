/*
 * Tap listener that plays the tap sound and then asks the GameMenuScene given at construction to
 * show its mail panel.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class ContinueTapListener extends AndButtonListener {
	final HomeScene scene;
	private final GameMenuScene home;

	ContinueTapListener(HomeScene scene, GameMenuScene home) {
		this.scene = scene;
		this.home = home;
	}

	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		home.showMailPanel();
	}
}
