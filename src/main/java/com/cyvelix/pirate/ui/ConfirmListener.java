package com.cyvelix.pirate.ui;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.client.SendRequestManagerHolder;

class ConfirmListener extends org.anddev.andengine.ext.d.e {
	final ConfirmDialog owner;

	ConfirmListener(ConfirmDialog owner) {
		this.owner = owner;
	}

	/**
	 * Order: owner.e_(), then the sound, then the request is sent with item as listener, then
	 * callback.createScene().
	 */
	@Override
	public void a(org.anddev.andengine.ext.d.a_2 pButton) {
		owner.e_();
		GrandLineApplication.playSoundEffect("tap.ogg");
		SendRequestManagerHolder.getInstance().sendRequest(owner.config, owner.item);
		owner.callback.createScene();
	}

}
