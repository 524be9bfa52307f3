/*
 * Touch adapter that LevelButtonScene attaches to its button: it plays the tap sound and then
 * calls the scene's onTap.
 */
package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.TouchAdapter;

class TapHandler extends TouchAdapter {

	final LevelButtonScene owner;

	TapHandler(LevelButtonScene owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 pTouchable) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.onTap();
	}

}
