package com.cyvelix.pirate.ui;

import com.cyvelix.pirate.GrandLineApplication;

class DialogNegativeListener extends org.anddev.andengine.ext.d.e {
	final BaseDialog owner;

	DialogNegativeListener(BaseDialog owner) {
		this.owner = owner;
	}

	/**
	 * The sound plays even when no listener is set.
	 */
	@Override
	public void a(org.anddev.andengine.ext.d.a_2 pButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		if(owner.listener != null) {
			owner.listener.onNegative(owner);
		}
	}
}
