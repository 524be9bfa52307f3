/*
 * Level-button page for story islands. A WorldMap, given this scene as well as the host, sits in
 * the front layer; playStory enters an island by id, and the button calls the host's
 * enterAdventure. On end it updates the islands and closes any showing battle-map dialog on the
 * host, as BattleLevelScene does.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.DialogController;
import org.anddev.andengine.ext.TouchableRectangle;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.adventure.WorldMap;
import com.cyvelix.pirate.home.GameMenuScene;

public class StoryLevelScene extends LevelButtonScene {

	private final WorldMap storyBoard;

	public StoryLevelScene(GameMenuScene panelHost) {
		super(panelHost, R.string.special_islands);
		storyBoard = new WorldMap(panelHost, this);
		// Unlike BattleLevelScene, the map is placed at 0 rather than at its own Q(); only yOffset
		// is shared.
		storyBoard.e(0, yOffset);
		addFront(storyBoard);
	}

	public void playStory(int storyId) {
		storyBoard.getIsland(storyId).onEnterClicked(host);
	}

	@Override
	public org.anddev.andengine.d.d.e[] getEnemies() {
		return new org.anddev.andengine.d.d.e[] {content, storyBoard};
	}

	@Override
	public void onEnd() {
		super.onEnd();
		storyBoard.updateIslands();
		DialogController battleMap = host.battleMap;
		if (battleMap != null && battleMap.isShowing()) {
			battleMap.close();
		}
	}

	@Override
	protected TouchableRectangle createButton() {
		// Only a background image, with no badge and no modifier.
		org.anddev.andengine.d.f.d bg = new org.anddev.andengine.d.f.d(0, 0, 278, 154, GrandLineApplication.getTextureRegion("story_level_btn.png"));
		TouchableRectangle targetArea = new TouchableRectangle(bg);
		return targetArea;
	}

	@Override
	protected void onTap() {
		host.enterAdventure();
	}
}
