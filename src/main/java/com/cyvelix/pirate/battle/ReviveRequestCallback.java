/*
 * Handles the server reply to a revive request. onOpen shows a reviving toast and closes the
 * loading dialog, and onClose reads the reply. On an OK reply, the player's money is updated
 * first. The state byte then decides between resuming the battle, opening the shop, or showing an
 * error toast with the state.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.stats.ItemEventTracker;
import com.cyvelix.pirate.stats.SpendType;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.BattleShopFooterDialog;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

class ReviveRequestCallback extends AbstractHandler {
	final BackToLifeDialog owner;

	private final LoadingDialog request;
	private final BattleManager player;

	ReviveRequestCallback(BackToLifeDialog owner, LoadingDialog pRequest,
			BattleManager player) {
		this.owner = owner;
		request = pRequest;
		this.player = player;
	}

	@Override
	public void onOpen(Transaction transaction) {
		GrandLineApplication.getInstance().showToastResource(
				R.string.msg_reviving);
		request.close();
	}

	@Override
	public void onClose(Transaction transaction) {
		final Response response = transaction.getResponse();

		// Replies that are not OK change nothing here.
		if (response.getStatus() == StatusCode.OK) {
			final byte state = response.getByte((byte) 10);
			final long money = response.getPart((byte) 11).getLong();
			// Money is replaced before the state check, so it is updated even when the revive
			// itself is refused.
			GamePlayerManager.getInstance().setMoney(money);

			if (state == 0) {
				// Tracks the static cost from BackToLifeDialog, the price shown when that dialog
				// was built.
				ItemEventTracker.getInstance().track(SpendType.revive,
						BackToLifeDialog.cost);

				GameEventSender.getInstance().sendGameEvent(
						"EVENT_BACK_TO_LIFE_SUCCESS", owner.battleId);

				request.close();

				owner.resumeBattle(player);

				player.getScene().getBonusDisplay().refreshToggle();
			} else if (state == 1) {
				request.close();
				new BattleShopFooterDialog().show();
			} else {
				request.close();
				GrandLineApplication.getInstance().showToast(
						R.string.msg_revive_error, state);
			}
		}
	}
}
