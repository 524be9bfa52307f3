/*
 * Button listener that plays the tap sound and then hands control to its owning PageScene's
 * onNextTurn, which each scene overrides with its own next step.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

public class BackHandler extends AndButtonListener {

	final PageScene owner;

	public BackHandler(PageScene owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onPress(AndButton pAndButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.onNextTurn();
	}

}
