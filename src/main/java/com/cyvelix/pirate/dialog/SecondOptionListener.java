package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;

/**
 * Plays the tap sound and shows the storage panel, then calls e_() on the owning dialog.
 */
class SecondOptionListener extends org.anddev.andengine.ext.d.e {

	private final GameMenuScene data;
	final ChoiceDialog owner;

	SecondOptionListener(ChoiceDialog owner, GameMenuScene data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void a(org.anddev.andengine.ext.d.a_2 pAndButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		data.showStoragePanel();
		owner.e_();
	}

}
