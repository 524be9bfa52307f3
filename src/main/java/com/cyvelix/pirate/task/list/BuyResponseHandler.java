/*
 * Processes the server's reply to a buy request sent by BuyClickListener, and closes the loading
 * scene on every path. On an OK reply it shows the outcome and credits the bought uses on success.
 * It also stores the returned session id and money on every OK reply. A timeout or any other
 * status only shows a toast.
 */
package com.cyvelix.pirate.task.list;

import com.cyvelix.pirate.BaseScene;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.ItemEventTracker;
import com.cyvelix.pirate.battle.PropInfo;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.ui.ExitConfirmDialog;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

class BuyResponseHandler extends AbstractHandler {
	
	private final LoadableScene loadable;
	private final PropInfo propInfo;
	private final BaseScene page;

	BuyResponseHandler(LoadableScene loadable, PropInfo propInfo,
			BaseScene page) {

		this.loadable = loadable;
		this.propInfo = propInfo;
		this.page = page;
	}

	/**
	 * Runs when the request gets no reply; the loading scene is closed here just as on the reply
	 * paths.
	 */
	@Override
	public void onFailure(Transaction transaction) {

		GrandLineApplication.getInstance().showToastResource(R.string.timeout);

		loadable.close();
	}

	@Override
	public void onResponse(Transaction transaction) {

		Response response = transaction.getResponse();

		StatusCode code = response.getStatus();

		if (code == StatusCode.OK) {
			
			loadable.close();
			
			byte status = response.getByte((byte) 10);
			
			// 0 means bought; 1 opens the same dialog as a player short of money
			if (status == 0) {
				
				new InfoDialog(R.string.battle_prop_buy_success).close2();
				
				// The reply carries no count: the uses bought are added here (unlimited replaces it)
				GameConfig2 config = GameConfig2.getInstance();
				// Worked example: level 3 and amount 5 give 8, while amount 9999999 sets exactly
				// 9999999 whatever the level was.
				config.setLevel(propInfo.getAmount() == 9999999 ? 9999999 : config.getLevel() + propInfo.getAmount());
				
				// This is the same text the row displays, so the tracked name matches the item's
				// label.
				String text = PropItem.getPropText(propInfo.getAmount());
				
				ItemEventTracker.getInstance().track(text, propInfo.getPrice());
				
			} else if (status == 1) {
				
				new ExitConfirmDialog(page).close2();
				
			} else {
				
				GrandLineApplication.getInstance().showToast(R.string.battle_prop_buy_error, status);
			}
			
			// Keys 11 and 12 are read on every OK reply, whatever the status byte was, so a
			// refused purchase still updates the session id and the money.
			GameConfig2.getInstance().setSessionId(response.getString((byte) 11));
			
			GamePlayerManager playerManager = GamePlayerManager
					.getInstance();
			
			playerManager.setMoney(response.getLong((byte) 12));
			
		} else {

			loadable.close();

			// A non-OK status is reported by its numeric code, not by the status byte.
			GrandLineApplication
					.getInstance()
					.showToast(
							R.string.battle_prop_buy_other_error,
							response.getStatus()
									.getCode());
		}
	}
}
