/*
 * Listener for the reset button of TeamResetPanel: it plays the tap sound, then asks the panel to
 * show its reset confirmation dialog.
 */
package com.cyvelix.pirate.team.panel;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

class ResetButtonListener extends AndButtonListener {
	final TeamResetPanel panel;

	ResetButtonListener(TeamResetPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onPress(AndButton view) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		panel.showResetDialog();
	}
}
