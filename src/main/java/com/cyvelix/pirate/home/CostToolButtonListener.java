/*
 * Touch listener for one card in the cost tools panel. It plays the tap sound and opens a loading
 * dialog whose BattleCallback builds a fight panel for that card.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.figure.CardItem;

import org.anddev.andengine.d.e.a_2;
import org.anddev.andengine.ext.TouchAdapter;

class CostToolButtonListener extends TouchAdapter {
	/**
	 * Package-visible so BattleCallback can reach the panel's scene and figure.
	 */
	final CostToolsPanel panel;
	private final CardItem item;

	CostToolButtonListener(CostToolsPanel panel, CardItem item) {
		this.panel = panel;
		this.item = item;
	}

	@Override
	public void onPress(final a_2 region) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		new LoadingDialog(new BattleCallback(this, this.item)).createScene();
	}

	@Override
	public void onRelease(final a_2 region) {
		onPress(region);
	}

}
