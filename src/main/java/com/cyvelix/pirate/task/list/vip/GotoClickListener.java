/*
 * Listener for the dialog's go-to-buy button. After the tap sound it closes the dialog, and only
 * then switches the menu scene to a new GiftShopPage built for that same menu scene.
 */
package com.cyvelix.pirate.task.list.vip;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.goldshop.GiftShopPage;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class GotoClickListener extends AndButtonListener {

	final VipDetailDialog dialog;

	private final GameMenuScene page;

	GotoClickListener(VipDetailDialog dialog, GameMenuScene page) {

		this.dialog = dialog;

		this.page = page;
	}

	@Override
	public void onPress(AndButton button) {
		
		GrandLineApplication.playSoundEffect("tap.ogg");
		
		dialog.close();
		
		page.switchScene((BattleSession) new GiftShopPage(page));
	}
}
