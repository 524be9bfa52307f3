/*
 * Handles the exit dialog's buttons. It keeps the scene passed to the dialog so that the positive
 * action can pick a destination by that scene's runtime type.
 */
package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.BaseScene;
import com.cyvelix.pirate.dialog.BattleShopFooterDialog;
import com.cyvelix.pirate.goldshop.GiftShopPage;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;

class ExitConfirmListener extends DialogListener {
	final ExitConfirmDialog owner;
	private final BaseScene player;

	ExitConfirmListener(ExitConfirmDialog owner, BaseScene player) {
		this.owner = owner;
		this.player = player;
	}

	/**
	 * Calls dialog.close() first. From a GameMenuScene it switches to GiftShopPage; for any other
	 * scene, including null, it opens BattleShopFooterDialog.
	 */
	@Override
	public void onPositive(DialogController dialog) {
		dialog.close();
		
		if(player != null && player instanceof GameMenuScene) {
			GameMenuScene player1 = (GameMenuScene) player;
			// Builds the gift shop page for the same menu scene and switches to it through the
			// BattleSession cast.
			player1.switchScene((BattleSession) new GiftShopPage(player1));
		} else {
			new BattleShopFooterDialog().show();
		}
	}

	/**
	 * Cancel only closes the dialog and leaves the current scene as it is.
	 */
	@Override
	public void onNegative(DialogController dialog) {
		dialog.close();
	}
}
