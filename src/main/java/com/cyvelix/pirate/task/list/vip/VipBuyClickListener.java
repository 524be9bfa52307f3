/*
 * Button listener for a VIP row's detail button: on press it plays the tap sound and opens a
 * VipDetailDialog for that row's vipLevel on the host scene.
 */
package com.cyvelix.pirate.task.list.vip;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;

class VipBuyClickListener extends AndButtonListener {
	final VipLevelItem vipItem;
	private final GameMenuScene profile;

	VipBuyClickListener(VipLevelItem vipLevelItem, GameMenuScene host) {
		vipItem = vipLevelItem;
		profile = host;
	}

	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");

		new VipDetailDialog(profile, vipItem.vipLevel).show();
	}
}
