package com.cyvelix.pirate.home;

import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.goldshop.GiftShopPage;

import org.anddev.andengine.ext.DialogController;

/**
 * Both choices call close() on the dialog first. Positive then opens GiftShopPage, negative returns
 * to the home scene.
 */
class DialogListener
	extends com.cyvelix.pirate.ui.DialogListener
{
	final HomeScene	homeScene;

	DialogListener(HomeScene paramHomeScene)
	{
		this.homeScene = paramHomeScene;
	}

	@Override
	public void onPositive(DialogController paramDialog)
	{
		paramDialog.close();
		this.homeScene.sceneHost.switchScene((BattleSession) new GiftShopPage(this.homeScene.sceneHost));
	}

	@Override
	public void onNegative(DialogController paramDialog)
	{
		paramDialog.close();
		this.homeScene.sceneHost.switchScene(this.homeScene);
	}
}
