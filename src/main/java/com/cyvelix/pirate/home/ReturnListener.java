/*
 * Dialog listener whose positive action shows the challenge panel on the game menu and then closes
 * the dialog. The negative action keeps DialogListener's own behaviour.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.ui.DialogListener;

class ReturnListener extends DialogListener {
	private final GameMenuScene scene;
	final InviteScene inviteScene;

	ReturnListener(InviteScene inviteScene, GameMenuScene scene) {
		this.inviteScene = inviteScene;
		this.scene = scene;
	}

	@Override
	public void onPositive(DialogController dialog) {
		scene.showChallengePanel();
		dialog.close();
	}

}
