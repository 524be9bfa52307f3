/*
 * Button listener that starts a purchase of its WantedInfo when pressed; the static
 * ShopPager.canClick flag blocks further presses until a purchase callback resets it.
 */
package com.cyvelix.pirate.goldshop;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.mission.WantedInfo;
import com.cyvelix.pirate.ui.InfoDialog;

class BuyClickListener extends AndButtonListener {
	private final WantedInfo payItem;

	BuyClickListener(WantedInfo payItem) {
		this.payItem = payItem;
	}

	@Override
	public void onPress(AndButton pButton) {
		if (ShopPager.canClick) {
			GrandLineApplication.playSoundEffect("tap.ogg");
			// Returning here leaves canClick true, so later presses still go through this check.
			if (GrandLineApplication.getInstance().isStopped()) {
				new InfoDialog(R.string.info_system_stopped_pls_check_site).close2();
				return;
			}
			ShopPager.purchase(payItem);
			// ShopPager.enableClick sets this back to true from the purchase callbacks.
			ShopPager.canClick = false;
		}
	}
}
