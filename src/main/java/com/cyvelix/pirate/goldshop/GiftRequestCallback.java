/*
 * Loading-dialog listener for a gift icon tap: onScreenReady builds a WantedFightPanel for the
 * figure over the scene's current scene, and onFinished switches to it.
 */
package com.cyvelix.pirate.goldshop;

import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.panel.wanted.WantedFightPanel;
import com.cyvelix.pirate.leveldetail.BattleSession;

class GiftRequestCallback implements LoadingListener {
	BattleSession dialog;
	final GiftIconClickListener parent;
	private final GameMenuScene scene;
	private final FigureInfo figure;

	GiftRequestCallback(final GiftIconClickListener parent, GameMenuScene scene, FigureInfo info) {
		this.parent = parent;
		this.scene = scene;
		this.figure = info;
		// Stays null until onScreenReady runs, so onFinished depends on that call coming first.
		this.dialog = null;
	}

	 public void onScreenReady(LoadableScene pScene) {
		 dialog = new WantedFightPanel(scene, scene.getCurrentScene(), figure);
	 }

	 public void onFinished() {
		 scene.switchScene(dialog);
	 }
}
