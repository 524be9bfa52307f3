/*
 * Positive-button handler for the dialog GrandLineMessageHandler shows on command 301. It closes
 * the dialog through the controller and then asks the application to reconnect.
 */
package com.cyvelix.pirate.client;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.ui.DialogListener;

class LogoutDialogListener extends DialogListener {
	
	
	final GrandLineMessageHandler owner;
	private final GrandLineApplication application;
	
	LogoutDialogListener(GrandLineMessageHandler owner, GrandLineApplication application) {
		this.owner = owner;
		this.application = application;
	}

	/**
	 * controller.close() runs before application.reconnect(); the positive button always ends the game.
	 */
	@Override
	public void onPositive(DialogController controller) {
		controller.close();
		//结束游戏
		application.reconnect();
	}

}
