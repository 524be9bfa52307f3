package com.cyvelix.pirate.client;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.ui.DialogListener;

class SessionErrorDialogListener extends DialogListener {
	
	
	final MessageListener owner;


	SessionErrorDialogListener(MessageListener owner) {
		this.owner = owner;
		
	}

	/**
	 * Whatever the controller, the current scene is replaced by a new LoginScene(false).
	 */
	@Override
	public void onPositive(org.anddev.andengine.ext.a_2 controller) {
		GrandLineApplication.getInstance().getSceneStack().replaceScene(new com.cyvelix.pirate.login.LoginScene(false));
	}

}
