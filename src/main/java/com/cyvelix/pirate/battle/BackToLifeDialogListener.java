/*
 * Handles the two buttons of BackToLifeDialog. Confirming logs an event and asks the owner to send
 * a revive request for the level key built from the current stage's stage id and level id.
 * Declining closes this dialog and opens the follow-up revive dialog.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.ui.DialogListener;
import org.anddev.andengine.ext.DialogController;

class BackToLifeDialogListener extends DialogListener {

	final BackToLifeDialog owner;
	private final BattleManager player;

	BackToLifeDialogListener(BackToLifeDialog owner, BattleManager player) {
		this.owner = owner;
		this.player = player;
	}

	@Override
	public void onPositive(final DialogController pDialog) {
		GameEventSender.getInstance().sendGameEvent(
				"EVENT_BACK_TO_LIFE_CONFIRM", owner.battleId);
		final JuniorLevelInfo stage = player.getStage();
		owner.requestRevive(player, PassedLevelManager.getInstance()
				.toLevelKey(stage.getStageId(), stage.getLevelId()));
	}

	@Override
	public void onNegative(final DialogController pDialog) {
		pDialog.close();
		owner.showReviveDialog(player);
	}
}
