/*
 * The positive button ends the battle by showing the end dialog with the stored reason. The
 * negative button runs the callback, which ReviveRetryCallback uses to close this dialog and call
 * close2 on the BackToLifeDialog.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.stats.BattleEndReason;
import com.cyvelix.pirate.ui.DialogListener;
import org.anddev.andengine.ext.DialogController;

class ReviveDialogListener extends DialogListener {

	final ReviveDialog owner;
	private final BattleManager player;
	private final BattleEndReason reviveType;
	private final ReviveCallback callback;

	ReviveDialogListener(ReviveDialog owner, BattleManager player,
			BattleEndReason reviveType, ReviveCallback callback) {
		this.owner = owner;
		this.player = player;
		this.reviveType = reviveType;
		this.callback = callback;
	}

	@Override
	public void onPositive(DialogController pDialog) {
		player.showEndDialog(reviveType);
	}

	@Override
	public void onNegative(DialogController pDialog) {
		// The callback may be null, in which case the negative button does nothing.
		if (callback != null) {
			callback.onComplete();
		}
	}
}
