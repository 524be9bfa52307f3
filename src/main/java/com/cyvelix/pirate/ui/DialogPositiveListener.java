/*
 * OK-option handler for BaseDialog: plays the tap sound, then calls onPositive with the dialog if
 * a listener is set at that moment. It does not close the dialog itself.
 */
package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

class DialogPositiveListener extends AndButtonListener {
	final BaseDialog owner;

	DialogPositiveListener(BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onPress(AndButton pButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		if(owner.listener != null) {
			owner.listener.onPositive(owner);
		}
	}
}
