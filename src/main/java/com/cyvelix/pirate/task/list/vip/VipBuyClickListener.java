package com.cyvelix.pirate.task.list.vip;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;

class VipBuyClickListener extends org.anddev.andengine.ext.d.e {
	final VipLevelItem vipItem;
	private final GameMenuScene profile;

	VipBuyClickListener(VipLevelItem vipLevelItem, GameMenuScene host) {
		vipItem = vipLevelItem;
		profile = host;
	}

	/**
	 * Each tap builds and shows a fresh VipDetailDialog for the row's vipLevel; nothing is cached.
	 */
	@Override
	public void a(org.anddev.andengine.ext.d.a_2 button) {
		GrandLineApplication.playSoundEffect("tap.ogg");

		new VipDetailDialog(profile, vipItem.vipLevel).show();
	}
}
