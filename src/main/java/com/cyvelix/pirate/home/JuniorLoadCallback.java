/*
 * Acts as the loading listener for a tap on a level. While the loading dialog is up, it builds a
 * LevelDetailPanel and stores it in scene.battleMap. When loading finishes, it shows that panel.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.adventure.LevelScene;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.leveldetail.LevelDetailPanel;

class JuniorLoadCallback implements LoadingListener {
	final JuniorTapListener listener;
	private final GameMenuScene scene;
	private final JuniorLevelInfo menuItem;

	private final int juniorId;
	private final LevelScene callback;

	JuniorLoadCallback(JuniorTapListener listener, GameMenuScene scene,
			JuniorLevelInfo menuItem, int juniorId, LevelScene callback) {
		this.listener = listener;
		this.scene = scene;
		this.menuItem = menuItem;
		this.juniorId = juniorId;
		this.callback = callback;
	}

	@Override
	public void onFinished() {
		// Depends on onScreenReady having assigned scene.battleMap beforehand.
		scene.battleMap.show();
	}

	@Override
	public void onScreenReady(LoadableScene dialog) {
		// The click listener gets the level's energy cost as its required level. This callback's
		// juniorId becomes the listener's seniorId, and the level id becomes its juniorId.
		scene.battleMap = new LevelDetailPanel(
				scene,
				listener.adapter.levelButtonScene,
				menuItem,
				listener.adapter.createJuniorClickListener(scene, menuItem.getEnergyCost(), juniorId,
						menuItem.getLevelId(),callback),callback);
	}
}
