/*
 * Touch listener for a card in TeamAvatarMenu. On press it plays the tap sound, and only when a
 * card was given it starts a LoadingDialog whose AvatarTradeCallback opens a WantedFightPanel for
 * that card.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.dialog.LoadingDialog;

import org.anddev.andengine.ext.TouchAdapter;

class AvatarTapListener extends TouchAdapter {
	final TeamAvatarMenu menu;
	private final Figure card;

	AvatarTapListener(TeamAvatarMenu avatarPanel, Figure figure) {
		menu = avatarPanel;
		this.card = figure;
	}

	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 view) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		if (card != null) {
			new LoadingDialog(new AvatarTradeCallback(this, card)).createScene();
		}
	}
}
