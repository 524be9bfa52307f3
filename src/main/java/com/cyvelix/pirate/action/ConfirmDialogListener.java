/*
 * Declare-button listener: plays the tap sound and switches the host to a reminder message scene
 * showing the message stored in ActionData. That scene's confirm callback returns to the action
 * scene.
 */
package com.cyvelix.pirate.action;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.menu.MessageScene;

import org.anddev.andengine.h.k;

class ConfirmDialogListener extends AndButtonListener {

	final ActionScene scene;

	ConfirmDialogListener(ActionScene scene) {
		this.scene = scene;
	}

	@Override
	public void onPress(AndButton paramAndButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		this.scene.host.switchScene((BattleSession) new MessageScene(this.scene.host, GrandLineApplication.getInstance().getString(R.string.remind), true, ActionData.getInstance().getMessage(), //
				new DialogConfirmCallback(this), k.LEFT));
	}
}
