/*
 * Runs the revive offer after a lost battle. The listener calls requestRevive, which sends a
 * revive request whose ReviveRequestCallback calls resumeBattle on success. Declining goes through
 * showReviveDialog to a ReviveDialog that is kept and reused. The gold-bar price is stored in the
 * static cost field while the dialog text is built, and the request callback later reads that
 * field when tracking the spend.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.stats.BattleEndReason;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.protocol.AbstractHandler;

public class BackToLifeDialog extends BaseDialog {

	/**
	 * Static and overwritten by every construction through buildTitle, so it holds the price shown
	 * by the most recently built dialog.
	 */
	static long cost;
	ReviveDialog reviveDialog;
	final String battleId;

	public BackToLifeDialog(final BattleManager player) {
		super(GrandLineApplication.getInstance().getString(
				R.string.msg_revive_confirmation), buildTitle(), true);
		// The describe() string tags every event this revive flow sends.
		this.battleId = player.describe();
		setListener(new BackToLifeDialogListener(this, player));
	}

	private AbstractHandler createReviveCallback(BattleManager player,
			LoadingDialog pRequest) {
		return new ReviveRequestCallback(this, pRequest, player);
	}

	void resumeBattle(final BattleManager player) {
		close();

		player.getScene().showExit();

		player.getBoard().restoreFullHp(player);

		player.changeState(new RoundEndState(player));

		// Boss music plays only when the current fight number equals the fight count; every other
		// fight gets the regular battle track, and both loop.
		if (GrandLineApplication.getInstance().isMusicOn()) {
			if (player.getFightNumber() == player.getFightCount()) {
				GrandLineApplication.getInstance().getFontManager()
				.playMusic("music_boss.ogg", true);
			} else {
				GrandLineApplication.getInstance().getFontManager()
				.playMusic("music_battle.ogg", true);
			}
		}
	}

	void requestRevive(final BattleManager player, final int levelKey) {
		final LoadingDialog request = new LoadingDialog();

		try {
			request.createScene();
			SendRequestManagerHolder.getInstance()
			.sendRevive(levelKey, createReviveCallback(player, request),
					new MessageListener(request));
		} catch (NetworkUnavailableException e) {
			// No callback will arrive for a request that was never sent, so the loading dialog
			// opened by createScene must be closed here.
			request.close();
			GrandLineApplication.getInstance().showToastResource(
					R.string.error_network_unavailable);
		}
	}

	void showReviveDialog(final BattleManager player) {
		// Built once and kept, so repeated declines reuse the same ReviveDialog and its retry
		// callback.
		if (reviveDialog == null) {
			reviveDialog = new ReviveDialog(player, new ReviveRetryCallback(
					this), BattleEndReason.battle_failed);
		}

		reviveDialog.close2();
	}

	private static String buildTitle() {
		// Sets the static cost as a side effect before formatting; the constructor calls this
		// while evaluating the super arguments.
		cost = GameConfig2.getInstance().getReviveCostGoldBar();

		final long money = GamePlayerManager.getInstance().getMoney();
		return GrandLineApplication.getInstance().getString(
				R.string.label_revive_dialog_message, cost, money);
	}

	@Override
	public void close2() {
		// Logged on every close2, including the one ReviveRetryCallback makes after the player
		// backs out of the abandon dialog.
		GameEventSender.getInstance().sendGameEvent("EVENT_BACK_TO_LIFE_START",
				battleId);
		super.close2();
	}
}
