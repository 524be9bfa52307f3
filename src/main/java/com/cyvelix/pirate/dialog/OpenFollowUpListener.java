package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;

/**
 * Plays the tap sound, then lets the owning dialog open ExtendGroupDialog with the same scene.
 */
class OpenFollowUpListener extends org.anddev.andengine.ext.d.e {

	private final GameMenuScene data;
	final ChoiceDialog owner;

	OpenFollowUpListener(ChoiceDialog owner, GameMenuScene data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void a(org.anddev.andengine.ext.d.a_2 pAndButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.openFollowUpDialog(data);
	}

}
