/*
 * Button handler for a BaseDialog that plays the tap sound and then, if the dialog currently has a
 * listener, calls its onNegative with the dialog.
 */
package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

class TapSoundListener extends AndButtonListener {

	final BaseDialog owner;

	TapSoundListener(BaseDialog messageDialog3) {
		owner = messageDialog3;
	}

	@Override
	public void onPress(AndButton pButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		if(owner.listener != null) {
			owner.listener.onNegative(owner);
		}
	}

}
