package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.GrandLineApplication;

class ResetButtonListener extends org.anddev.andengine.ext.d.e {
	final TeamResetPanel panel;

	ResetButtonListener(TeamResetPanel panel) {
		this.panel = panel;
	}

	@Override
	public void a(org.anddev.andengine.ext.d.a_2 view) {
		// Only opens the confirmation; the reset itself waits for onPositive.
		GrandLineApplication.playSoundEffect("tap.ogg");
		panel.showResetDialog();
	}
}
