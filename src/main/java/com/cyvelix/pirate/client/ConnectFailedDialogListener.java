/*
 * Positive-button handler for the connect-failed dialog that GrandLineClient builds on a heartbeat
 * timeout. It closes that dialog through the client's package-visible connectDialog field.
 */
package com.cyvelix.pirate.client;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.ui.DialogListener;

class ConnectFailedDialogListener extends DialogListener {
	
	
	final GrandLineClient owner;


	ConnectFailedDialogListener(GrandLineClient owner) {
		this.owner = owner;
	}

	@Override
	public void onPositive(DialogController controller) {
		this.owner.connectDialog.close();
	}

}
