/*
 * Story-mode island whose info comes from StorySeniorLevelManager; createLevelScene builds a
 * StoryLevelScene, and an ActivityPanel is added whenever the info has an activity introduction.
 */
package com.cyvelix.pirate.adventure;

import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.level.SeniorLevelInfo;
import com.cyvelix.pirate.level.StorySeniorLevelInfo;
import com.cyvelix.pirate.level.StorySeniorLevelManager;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.home.GameMenuScene;

public class Island extends IslandPanel {

	Island(GameMenuScene sceneContext, float x, float y, int seniorId) {
		super(sceneContext, x, y, seniorId);
				
		if(islandInfo.getActivityIntroduce() != null){
			ActivityPanel activityPanel = new ActivityPanel(islandInfo);
			d(activityPanel);
			activityPanel.e(h_()/2.0f, 0);
		}
	}

	protected StorySeniorLevelInfo getStoryInfo(int seniorId) {
		// The cast throws ClassCastException if the manager returns another info type for this id.
		return (StorySeniorLevelInfo) StorySeniorLevelManager.getInstance().getSeniorInfo(seniorId);
	}

	@Override
	protected LevelScene createLevelScene(GameMenuScene sceneContext) {
		return new StoryLevelScene(sceneContext, getIslandId(), islandInfo.getName());
	}

	@Override
	protected SeniorLevelInfo createIslandInfo(int seniorId) {
		return getStoryInfo(seniorId);
	}

	@Override
	protected boolean isUnlocked() {
		boolean unlocked = true;
		
		// Level id 1 is locked only while the guide's current step equals StoryStage.finish's
		// index; any other island is unlocked only when its id is among the story display ids.
		if(islandInfo.getLevelId() == 1){
			if(GuideStepManager.getInstance().getCurrentStep() == StoryStage.finish.getIndex()){
				unlocked = false;
			}else {
				unlocked = true;
			}
		}else {
			unlocked = StorySeniorLevelManager.getInstance().containsDisplayId(getIslandId());
		}

		return unlocked;
	}
}
