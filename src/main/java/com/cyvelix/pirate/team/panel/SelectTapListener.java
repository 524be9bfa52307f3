/*
 * Tap handler for one figure card in the team panel. While the panel's overlay is hidden, it plays
 * the tap sound and passes the card's figure to equipAbility.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureCardView;

import org.anddev.andengine.ext.TouchAdapter;

class SelectTapListener extends TouchAdapter {

	final TeamPanel panel;
	private final FigureCardView card;

	SelectTapListener(final TeamPanel panel, final FigureCardView card) {
		this.panel = panel;
		this.card = card;
	}

	@Override
	public void onPress(final org.anddev.andengine.d.e.a_2 target) {
		// Taps that arrive while the overlay is showing are ignored without any sound.
		if (panel.isOverlayHidden()) {
			GrandLineApplication.playSoundEffect("tap.ogg");
			panel.equipAbility(panel.getFigureOf(card));
		}
	}

}
