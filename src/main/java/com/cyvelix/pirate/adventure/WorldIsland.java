/*
 * Challenge-mode island that WorldMap builds: its info is the SpecialSeniorLevelInfo from
 * SpecialSeniorLevelManager, createLevelScene builds a ChallengeLevelScene with its id and name,
 * and isUnlocked is always true.
 */
package com.cyvelix.pirate.adventure;

import com.cyvelix.pirate.level.SeniorLevelInfo;
import com.cyvelix.pirate.level.SpecialSeniorLevelInfo;
import com.cyvelix.pirate.level.SpecialSeniorLevelManager;
import com.cyvelix.pirate.home.GameMenuScene;

public class WorldIsland extends IslandPanel{
	
	public WorldIsland(GameMenuScene sceneContext, int seniorId) {
		super(sceneContext, seniorId);
	}

	protected SpecialSeniorLevelInfo getIslandTexturePath(int seniorId) {
		// The cast throws ClassCastException if the manager returns another info type for this id.
		return (SpecialSeniorLevelInfo) SpecialSeniorLevelManager.getInstance().getSeniorInfo(seniorId);
	}

	@Override
	protected LevelScene createLevelScene(GameMenuScene sceneContext) {
		return new ChallengeLevelScene(sceneContext, getIslandId(), islandInfo.getName());
	}

	@Override
	protected SeniorLevelInfo createIslandInfo(int seniorId) {
		return getIslandTexturePath(seniorId);
	}

	@Override
	protected boolean isUnlocked() {
		return true;
	}
}
