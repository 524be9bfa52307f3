package com.cyvelix.pirate.story;

/**
 * Called from StoryScene.e_() each time that method runs.
 */
public interface StoryFinishListener {
	public void onFinished();
}
