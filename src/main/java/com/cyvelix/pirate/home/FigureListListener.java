/*
 * When the helper entries have loaded, builds a ShopPanel from them, stores it in the HomeScene's
 * loadedScene and switches the home menu to it.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.battle.helper.HelperStatEntry;
import com.cyvelix.pirate.dock.ItemsLoadedCallback;
import com.cyvelix.pirate.dock.ShopPanel;
import com.cyvelix.pirate.leveldetail.BattleSession;

class FigureListListener implements ItemsLoadedCallback {
	final HomeScene scene;

	FigureListListener(HomeScene scene) {
		this.scene = scene;
	}

	@Override
	public void onItemsLoaded(GameMenuScene home, HelperStatEntry[] entries) {
		scene.loadedScene = new ShopPanel(home, entries);
		home.switchScene((BattleSession) scene.loadedScene);
	}

}
