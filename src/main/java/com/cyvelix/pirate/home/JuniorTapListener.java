/*
 * Reacts to a tap on a level row by playing a sound, closing the level scene and opening a loading
 * dialog. JuniorLoadCallback then builds and shows the level detail panel.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.adventure.LevelScene;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;

import org.anddev.andengine.ext.TouchAdapter;

class JuniorTapListener extends TouchAdapter {
	private final LevelScene callback;

	private final GameMenuScene scene;

	final JuniorMenuAdapter adapter;
	private final JuniorLevelInfo menuItem;

	private final int juniorId;

	JuniorTapListener(JuniorMenuAdapter adapter, LevelScene callback,
			GameMenuScene scene, JuniorLevelInfo menuItem,
			int juniorId) {
		this.adapter = adapter;
		this.callback = callback;
		this.scene = scene;
		this.menuItem = menuItem;
		this.juniorId = juniorId;
	}
	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 pressedFigure) {
		GrandLineApplication.playSoundEffect("tap.ogg");

		// The level scene is closed before the loading dialog is created, so the two never show at
		// once.
		callback.close();

		LoadableScene loadingScreen = new LoadingDialog(
				new JuniorLoadCallback(this, scene, menuItem, juniorId,callback));
		loadingScreen.createScene();
	}
}
