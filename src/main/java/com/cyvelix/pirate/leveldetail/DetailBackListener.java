package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

/**
 * The back button of a detail page: plays the tap sound and hands the back step to the page.
 */
class DetailBackListener extends AndButtonListener {

	final BaseDetailScene owner;

	DetailBackListener(BaseDetailScene owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onPress(AndButton pAndButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.onNextTurn();
	}

}
