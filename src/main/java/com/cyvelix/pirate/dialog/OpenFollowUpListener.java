/*
 * Handles the first ChoiceDialog button: it plays the tap sound and has the dialog close itself
 * and open an ExtendGroupDialog for the same scene.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;

class OpenFollowUpListener extends AndButtonListener {

	private final GameMenuScene data;
	final ChoiceDialog owner;

	OpenFollowUpListener(ChoiceDialog owner, GameMenuScene data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void onPress(AndButton pAndButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.openFollowUpDialog(data);
	}

}
