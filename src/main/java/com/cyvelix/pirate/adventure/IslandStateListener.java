/*
 * Loading callbacks for an island's level. onScreenReady builds the scene and stores it in
 * island.levelScene, and onFinished starts the battle on it, so onScreenReady must come first or
 * startBattle reaches whatever levelScene held before.
 */
package com.cyvelix.pirate.adventure;

import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.home.GameMenuScene;

class IslandStateListener implements LoadingListener {
	final IslandPanel island;
	private final GameMenuScene sceneContext;

	IslandStateListener(IslandPanel island, GameMenuScene sceneContext) {
		this.island = island;
		this.sceneContext = sceneContext;
	}

	@Override
	public void onFinished() {
		island.levelScene.startBattle();
	}

	@Override
	public void onScreenReady(LoadableScene screen) {
		island.levelScene = island.createLevelScene(sceneContext);
	}
}
