/*
 * Loading callback: onScreenReady builds a WantedFightPanel for the tapped card, and onFinished
 * has the menu's owner switch to it as a BattleSession.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.panel.wanted.WantedFightPanel;
import com.cyvelix.pirate.leveldetail.BattleSession;

class AvatarTradeCallback implements LoadingListener {
	final AvatarTapListener tapListener;
	private final Figure card;
	WantedFightPanel pendingDialog;

	AvatarTradeCallback(AvatarTapListener avatarTapListener, Figure figure) {
		tapListener = avatarTapListener;
		card = figure;
		pendingDialog = null;
	}

	@Override
	public void onFinished() {
		// Relies on onScreenReady having run first; until then pendingDialog is still null.
		tapListener.menu.owner.switchScene((BattleSession) pendingDialog);
	}

	@Override
	public void onScreenReady(LoadableScene dialog) {
		pendingDialog = new WantedFightPanel(tapListener.menu.owner, tapListener.menu.owner2, card);
	}
}
