package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;

/**
 * Plays the tap sound and shows the mail panel, then calls close() on the owning dialog.
 */
class FirstOptionListener extends AndButtonListener {

	private final GameMenuScene data;
	final ChoiceDialog owner;

	FirstOptionListener(ChoiceDialog owner, GameMenuScene data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void onPress(AndButton pAndButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		data.showMailPanel();
		owner.close();
	}

}
