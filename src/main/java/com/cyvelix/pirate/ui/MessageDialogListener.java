/*
 * Button handling for MessageDialog2, tied to the menu scene it was created with.
 */
package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.goldshop.GiftShopPage;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;

class MessageDialogListener extends DialogListener {

	final MessageDialog2 owner;
	private final GameMenuScene player;

	MessageDialogListener(MessageDialog2 messageDialog2, GameMenuScene player) {
		owner = messageDialog2;
		this.player = player;
	}

	/**
	 * Calls dialog.close() before switching. player is used without a null check.
	 */
	@Override
	public void onPositive(DialogController dialog) {
		dialog.close();
		// Switches that same menu scene to a new GiftShopPage built for it.
		player.switchScene((BattleSession) new GiftShopPage(player));
	}

	/**
	 * Cancel closes the dialog and leaves the scene unchanged.
	 */
	@Override
	public void onNegative(DialogController dialog) {
		dialog.close();
	}

}
