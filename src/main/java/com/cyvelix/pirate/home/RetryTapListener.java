/*
 * Tap listener that holds a HomeScene and a GameMenuScene. Each press plays the tap sound before
 * handing the menu to the HomeScene.
 */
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
		// Opens the loaded scene through HomeScene with the home menu.
		scene.openLoadedScene(home);
	}

}
