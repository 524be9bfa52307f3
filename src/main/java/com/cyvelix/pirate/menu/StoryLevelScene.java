package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.adventure.WorldMap;
import com.cyvelix.pirate.home.GameMenuScene;

public class StoryLevelScene extends LevelButtonScene {

	private final WorldMap storyBoard;

	public StoryLevelScene(GameMenuScene panelHost) {
		super(panelHost, R.string.leveldetail_adventure_story);
		storyBoard = new WorldMap(panelHost, this);
		// Unlike the battle board, x is fixed at 0.
		storyBoard.e(0, yOffset);
		addFront(storyBoard);
	}

	public void playStory(int storyId) {
		storyBoard.getIsland(storyId).open(host);
	}

	@Override
	public org.anddev.andengine.d.d.e[] getEnemies() {
		return new org.anddev.andengine.d.d.e[] {content, storyBoard};
	}

	@Override
	public void onEnd() {
		super.onEnd();
		// Islands are refreshed first; host.battleMap may be null and is only closed when j()
		// holds.
		storyBoard.updateIslands();
		org.anddev.andengine.ext.a_2 battleMap = host.battleMap;
		if (battleMap != null && battleMap.j()) {
			battleMap.e_();
		}
	}

	/**
	 * This runs from the superclass constructor while storyBoard is still null, so it must not use
	 * storyBoard.
	 */
	@Override
	protected org.anddev.andengine.ext.ab createButton() {
		org.anddev.andengine.d.f.d bg = new org.anddev.andengine.d.f.d(0, 0, 278, 154, GrandLineApplication.getTextureRegion("story_level_btn.png"));
		org.anddev.andengine.ext.ab targetArea = new org.anddev.andengine.ext.ab(bg);
		return targetArea;
	}

	@Override
	protected void onTap() {
		host.enterAdventure();
	}
}
