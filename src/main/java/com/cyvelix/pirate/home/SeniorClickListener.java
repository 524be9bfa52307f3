/*
 * Handles the press on a level's start button. It first checks energy against the required level
 * and opens the purchase dialog if energy is too low. Otherwise it closes the level scene and
 * picks a path: special A levels start at once with figure 10800, while special B levels need that
 * figure or an invite step first. All other levels go through enterJunior.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureById;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.story.StoryScene;
import com.cyvelix.pirate.adventure.LevelScene;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.ui.AndButtonListener;

class SeniorClickListener extends AndButtonListener {
	final JuniorMenuAdapter adapter;
	private final int seniorId;
	private final int juniorId;
	private final byte requiredLevel;
	private final GameMenuScene scene;
	private final LevelScene callback;

	SeniorClickListener(JuniorMenuAdapter adapter, int seniorId, int juniorId,
			byte requiredLevel, GameMenuScene scene, LevelScene callback) {
		this.adapter = adapter;
		this.seniorId = seniorId;
		this.juniorId = juniorId;
		this.requiredLevel = requiredLevel;
		this.scene = scene;
		this.callback = callback;
	}

	@Override
	public void onPress(AndButton andButton) {
		if (DebugLog.enabled)
			DebugLog.debug("JuniorMenuAdapter", "initMenus ... seniorId is "
					+ seniorId + ", juniorId is " + juniorId);

		GrandLineApplication.playSoundEffect("tap.ogg");

		GamePlayerManager playerManager = GrandLineApplication.getInstance()
				.getSettingsData();

		// For example, requiredLevel 6 with energy 4 opens the purchase dialog and nothing else
		// happens.
		if (requiredLevel > playerManager.getEnergy()) {

			adapter.showLoading(scene);

		} else {

			// The level scene is absent when callback is null, so closing is skipped then.
			if (callback != null) {
				callback.close();
			}

			if (PassedLevelManager.getInstance().isSpecialA(seniorId,
					juniorId)) {
				// Special A levels skip enterJunior's helper and network checks and start locally
				// with a FigureById built for 10800.
				FigureById arcaneFigure = new FigureById(10800L);
				adapter.startBattleWithResult(scene, requiredLevel,
						seniorId, juniorId,
						arcaneFigure);
			} else if (PassedLevelManager.getInstance().isSpecialB(
					seniorId, juniorId)) {

				// A player who already owns figure 10800 enters a special B level the normal way.
				if (FigureManager.getInstance().containsId(10800L)) {

					adapter.enterJunior(scene, requiredLevel, seniorId,
							juniorId);
					return;
				}

				// Without the figure, the invite dialog is shown. Story 1 plays first, until
				// ArcaneStoryCallback has set arcane_story_showed.
				if (GrandLineApplication.getInstance().getSceneManager()
						.getBoolean("arcane_story_showed", false)) {

					adapter.showDialog(scene, requiredLevel, seniorId,
							juniorId);
								
				} else {
					// show story;
					StoryScene storyScene = new StoryScene(1L);

					storyScene.setFinishListener(new ArcaneStoryCallback(this,
							scene, requiredLevel, seniorId, juniorId));

					storyScene.centerPanel();
				}

			} else
				adapter.enterJunior(scene, requiredLevel, seniorId, juniorId);

		}

		
	}
}
