/*
 * Loading listener used when the figure card is touched. When the loading screen is ready it
 * builds a wanted fight panel for the scene's character card. When loading finishes it switches
 * the host to that panel, so onScreenReady must run first.
 */
package com.cyvelix.pirate.action;

import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.panel.wanted.WantedFightPanel;

class ActionRequestCallback implements LoadingListener {

	final StartActionListener parent;

	BattleSession pendingAction = null;

	ActionRequestCallback(StartActionListener paramStartActionListener) {
		this.parent = paramStartActionListener;
	}

	@Override
	public void onFinished() {
		this.parent.scene.host.switchScene(this.pendingAction);
	}

	@Override
	public void onScreenReady(LoadableScene dialog) {
		this.pendingAction = new WantedFightPanel(parent.scene.host, parent.scene, parent.scene.characterCard);
	}

}
