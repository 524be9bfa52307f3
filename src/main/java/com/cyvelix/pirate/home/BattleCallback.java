/*
 * Builds a WantedFightPanel for one card once the loading screen is ready, then switches the owner
 * panel's scene to it when loading finishes.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.panel.wanted.WantedFightPanel;

class BattleCallback implements LoadingListener {
	final CostToolButtonListener owner;
	private final CardItem item;
	WantedFightPanel listener;

	BattleCallback(CostToolButtonListener owner, CardItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onFinished() {
		// This needs onScreenReady to have run first, because listener is only assigned there.
		owner.panel.scene.switchScene((BattleSession) listener);

	}

	@Override
	public void onScreenReady(LoadableScene item) {
		// The parameter shadows the field, so this.item is the card given at construction.
		listener = new WantedFightPanel(owner.panel.scene, owner.panel.figure, this.item);
	}

}
