/*
 * Button listener that plays the tap sound and then closes the VipDetailDialog it was built with.
 */
package com.cyvelix.pirate.task.list.vip;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class CloseClickListener extends AndButtonListener {
	
	final VipDetailDialog dialog;
	
	CloseClickListener(VipDetailDialog dialog) {
		
		this.dialog = dialog;
	}

	@Override
	public void onPress(AndButton button) {

		GrandLineApplication.playSoundEffect("tap.ogg");

		dialog.close();
	}
}
