/*
 * Loading listener that builds a WantedFightPanel for the chosen ability once the loading screen
 * is ready. When loading finishes, it switches the panel's host to that view.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.panel.wanted.WantedFightPanel;
import com.cyvelix.pirate.leveldetail.BattleSession;

class TeamAbilityCallback implements LoadingListener {

	final TeamPanel panel;
	private final CardItem ability;
	WantedFightPanel view = null;

	TeamAbilityCallback(final TeamPanel panel, final CardItem ability) {
		this.panel = panel;
		this.ability = ability;
	}

	/**
	 * Depends on onScreenReady having run first. Otherwise view is still null when it is cast and
	 * passed to switchScene.
	 */
	public void onFinished() {
		panel.host.switchScene((BattleSession) this.view);
	}

	public void onScreenReady(final LoadableScene source) {
		view = new WantedFightPanel(panel.host, panel, ability);
	}

}
