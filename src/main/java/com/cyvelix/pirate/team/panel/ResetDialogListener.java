/*
 * Handles the two answers of TeamResetPanel's reset dialog; both answers play the tap sound and
 * close the dialog.
 */
package com.cyvelix.pirate.team.panel;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.ui.DialogListener;

/**
 * The dialog listener for team management.
 * 
 */
class ResetDialogListener extends DialogListener {
	final TeamResetPanel panel;

	ResetDialogListener(TeamResetPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onPositive(DialogController dialog) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		// resetTeam is called before dialog.close(), so the team is reset first.
		panel.resetTeam();
		dialog.close();
	}

	@Override
	public void onNegative(DialogController dialog) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		dialog.close();
	}
}
