/*
 * Runs when the story started by SeniorClickListener ends. It records the arcane_story_showed
 * flag, then opens the invite dialog through the adapter, using the level and ids it was built
 * with.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.story.StoryFinishListener;

class ArcaneStoryCallback implements StoryFinishListener {
	final SeniorClickListener listener;
	private final GameMenuScene scene;
	private final byte level;
	private final int seniorId;
	private final int juniorId;

	ArcaneStoryCallback(SeniorClickListener listener,
			GameMenuScene scene, byte level, int seniorId, int juniorId) {
		this.listener = listener;
		this.scene = scene;
		this.level = level;
		this.seniorId = seniorId;
		this.juniorId = juniorId;
	}
	
	@Override
	public void onFinished() {
		
		// The flag is set before the dialog opens, so the next press on this level skips the story
		// and goes straight to showDialog.
		GrandLineApplication.getInstance().getSceneManager()
				.putBoolean("arcane_story_showed", true);
		
		listener.adapter.showDialog(scene, level, seniorId,
				juniorId);
	}
}
