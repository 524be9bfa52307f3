package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

class DialogCloseListener extends AndButtonListener {
	final ConfirmDialog owner;

	DialogCloseListener(ConfirmDialog owner) {
		this.owner = owner;
	}

	/**
	 * Cancel path: plays the tap sound and calls owner.close() without sending any request.
	 */
	@Override
	public void onPress(AndButton pButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.close();
	}
}
