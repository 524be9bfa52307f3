/*
 * Loading listener the menu panel uses when a figure has no reincarnation target. When the screen
 * is ready it builds a WantedFightPanel for the chosen card, and when loading finishes it switches
 * the host scene to that panel.
 */
package com.cyvelix.pirate.ui.reincarnation;

import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.panel.wanted.WantedFightPanel;
import com.cyvelix.pirate.leveldetail.BattleSession;

class ReincarnationCallback implements LoadingListener {

	final ReincarnationMenuPanel owner;
	private final CardItem tool;
	/**
	 * Stays null until onScreenReady runs, so onFinished needs that call to come first.
	 */
	WantedFightPanel request = null;
	
	ReincarnationCallback(ReincarnationMenuPanel owner, CardItem tool) {
		this.owner = owner;
		this.tool = tool;
	}
	
	@Override
	public void onFinished() {
		owner.host2.switchScene((BattleSession) request);
	}
	@Override
	public void onScreenReady(LoadableScene activeScene) {
		request = new WantedFightPanel(owner.host2, owner, tool);
	}

}
