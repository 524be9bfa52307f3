/*
 * Tap handler for the remove button. It plays the tap sound, then passes cell -1 to
 * removeMemberAt, which writes that cell for the panel's team and returns to the stored session.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.TouchAdapter;

class RemoveTapListener extends TouchAdapter {

	final TeamPanel panel;

	RemoveTapListener(final TeamPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 target) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		panel.removeMemberAt(-1);
	}

}
