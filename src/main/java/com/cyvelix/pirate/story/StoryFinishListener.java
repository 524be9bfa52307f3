package com.cyvelix.pirate.story;

/**
 * Called from StoryScene.close() each time that method runs.
 */
public interface StoryFinishListener {
	public void onFinished();
}
