package com.cyvelix.pirate.ui;

import com.cyvelix.pirate.GrandLineApplication;

class DialogCloseListener extends org.anddev.andengine.ext.d.e {
	final ConfirmDialog owner;

	DialogCloseListener(ConfirmDialog owner) {
		this.owner = owner;
	}

	/**
	 * Cancel path: plays the tap sound and calls owner.e_() without sending any request.
	 */
	@Override
	public void a(org.anddev.andengine.ext.d.a_2 pButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.e_();
	}
}
