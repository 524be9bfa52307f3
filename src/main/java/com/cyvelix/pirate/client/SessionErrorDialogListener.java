/*
 * Positive-button handler for the session-id error dialog that MessageListener shows. It replaces
 * the current scene with a new LoginScene built with false; the controller argument is not used.
 */
package com.cyvelix.pirate.client;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.ui.DialogListener;

class SessionErrorDialogListener extends DialogListener {
	
	
	final MessageListener owner;


	SessionErrorDialogListener(MessageListener owner) {
		this.owner = owner;
		
	}

	@Override
	public void onPositive(DialogController controller) {
		GrandLineApplication.getInstance().getSceneStack().setScene(new com.cyvelix.pirate.login.LoginScene(false));
	}

}
