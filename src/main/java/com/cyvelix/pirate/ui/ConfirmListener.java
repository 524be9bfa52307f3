package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.client.SendRequestManagerHolder;

class ConfirmListener extends AndButtonListener {
	final ConfirmDialog owner;

	ConfirmListener(ConfirmDialog owner) {
		this.owner = owner;
	}

	/**
	 * Order: owner.close(), then the sound, then the request is sent with item as listener, then
	 * callback.createScene().
	 */
	@Override
	public void onPress(AndButton pButton) {
		owner.close();
		GrandLineApplication.playSoundEffect("tap.ogg");
		SendRequestManagerHolder.getInstance().dispatchToGameServer(owner.config, owner.item);
		owner.callback.createScene();
	}

}
