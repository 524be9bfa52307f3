/*
 * Handles a press on a row's buy button. It compares the player's money with the item's price,
 * then either shows the short-of-money dialog or sends a buy request whose reply goes to the
 * handler from PropItem.createBuyCallback.
 */
package com.cyvelix.pirate.task.list;

import com.cyvelix.pirate.BaseScene;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.PropInfo;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.ui.ExitConfirmDialog;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class BuyClickListener extends AndButtonListener {
	
	private final PropInfo propInfo;
	private final BaseScene page;

	BuyClickListener(PropInfo propInfo, BaseScene page) {

		this.propInfo = propInfo;
		this.page = page;
	}

	@Override
	public void onPress(AndButton button) {
		
		GrandLineApplication.playSoundEffect("tap.ogg");
		
		long price = propInfo.getPrice();
		
		GamePlayerManager playerManager = GamePlayerManager.getInstance();
		
		// The comparison is strict, so money equal to the price still buys: money 500 and price
		// 500 proceeds. Money is not reduced here; the reply handler sets it from the server's
		// value.
		if (playerManager.getMoney() < price) {

			ExitConfirmDialog dialog = new ExitConfirmDialog(page);

			dialog.close2();

		} else {
			LoadingDialog loadingDialog = new LoadingDialog();
			
			try {
				// The loading dialog goes to MessageListener and also into the reply handler, and
				// both can close it.
				SendRequestManagerHolder.getInstance().sendBuyAutoBattle(
						propInfo.getAmount(),
						PropItem.createBuyCallback(loadingDialog, propInfo, page),
						new MessageListener(loadingDialog));
				
				// The loading scene is created only after the send returns, so a
				// NetworkUnavailableException leaves only the toast and no loading scene.
				loadingDialog.createScene();
				
			} catch (NetworkUnavailableException e) {
				
				GrandLineApplication.getInstance().showToastResource(R.string.find_no_network);
			}
		}
	}
}
