/*
 * On the positive button, closes the dialog first and then passes the held response to the owner's
 * applyEvent.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.ui.DialogListener;
import com.cyvelix.protocol.Response;

import org.anddev.andengine.ext.DialogController;

class LoginLoadCallback extends DialogListener {

	final UserDataLoader owner;
	private final Response packet;

	LoginLoadCallback(UserDataLoader owner, Response packet) {
		this.owner = owner;
		this.packet = packet;
	}

	@Override
	public void onPositive(DialogController controller) {
		controller.close();
		owner.applyEvent(packet);
	}

}
