/*
 * Tap listener that plays the tap sound. If the application reports it is stopped, it shows the
 * offline info dialog; otherwise it opens the task panel of the GameMenuScene it was built with.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.InfoDialog;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class StartTapListener extends AndButtonListener {
	final HomeScene scene;
	private final GameMenuScene home;

	StartTapListener(HomeScene scene, GameMenuScene home) {
		this.scene = scene;
		this.home = home;
	}

	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		if (GrandLineApplication.getInstance().isStopped()) {
			new InfoDialog(R.string.info_offline).close2();
		} else {
			home.showTaskPanel();
		}
	}

}
