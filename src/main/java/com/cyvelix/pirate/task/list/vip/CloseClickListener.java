package com.cyvelix.pirate.task.list.vip;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.a_2;
import org.anddev.andengine.ext.ui.e;

class CloseClickListener extends e {
	
	final VipDetailDialog dialog;
	
	CloseClickListener(VipDetailDialog dialog) {
		
		this.dialog = dialog;
	}

	/**
	 * Same sound and dialog call as GotoClickListener, but the page stays where it is.
	 */
	@Override
	public void a(a_2 button) {

		GrandLineApplication.playSoundEffect("tap.ogg");

		dialog.e_();
	}
}
