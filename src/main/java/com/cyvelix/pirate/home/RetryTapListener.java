package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class RetryTapListener extends AndButtonListener {
	final HomeScene scene;
	private final GameMenuScene home;

	RetryTapListener(HomeScene scene, GameMenuScene home) {
		this.scene = scene;
		this.home = home;
	}

	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		// Goes through HomeScene's static helper with both the scene and the home menu.
		HomeScene.openLoadedScene(scene, home);
	}

}
