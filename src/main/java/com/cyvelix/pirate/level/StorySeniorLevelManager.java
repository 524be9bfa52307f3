package com.cyvelix.pirate.level;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.stage.SeniorBattleRecord;
import com.cyvelix.pirate.stage.StageType;

import java.util.Comparator;

public class StorySeniorLevelManager extends SeniorLevelInfoManager {
	private static final StorySeniorLevelManager instance = new StorySeniorLevelManager();
	
	private StorySeniorLevelManager() {
	}
	
	public static StorySeniorLevelManager getInstance() {
		return instance;
	}

	@Override
	protected SeniorLevelInfo createSeniorInfo(SeniorBattleRecord setter) {
		return new StorySeniorLevelInfo(setter);
	}
	
	@Override
	protected boolean canUnlockSenior(int seniorLevelId) {
		// Passed when this senior is below the stored senior, or equal to it with a stored junior
		// at least its junior count. With 3/5 stored and 8 juniors in senior 3, seniors 1 and 2
		// are passed and 3 is not.
		boolean result = true;
		int passedSeniorLevel = PassedLevelManager.getInstance().getSeniorLevel(),
				passedJuniorLevel = PassedLevelManager.getInstance().getJuniorLevel();
		if (seniorLevelId >= passedSeniorLevel) {
			if (seniorLevelId == passedSeniorLevel) {
				if (passedJuniorLevel < GrandLineApplication.getInstance().getTableFacade()
						.juniorBattleTable.countStages(seniorLevelId)) {
					result = false;
				}
			} else {
				result = false;
			}
		}
		return result;
	}
	
	public int getFirstDisplayId() {
		// Throws when the story type has no seniors, because the array is empty.
		return getDisplayIds()[0];
	}

	@Override
	protected int[] computeDisplayIds() {
		int[] seniorLevelIds;
		// The same layout as the junior display: the next locked senior first, then the passed
		// seniors.
		if (lockedSeniors.size() > 0) {
			final int length = passedSeniors.size() + 1;
			seniorLevelIds = new int[length];
			seniorLevelIds[0] = ((SeniorLevelInfo)lockedSeniors.get(0)).getLevelId();
			for (int i = 1; i < length; i++) {
				seniorLevelIds[i] = ((SeniorLevelInfo)passedSeniors.get(i - 1)).getLevelId();
			}
		} else {
			final int length = passedSeniors.size();
			seniorLevelIds = new int[length];
			for (int i = 0; i < length; i++) {
				seniorLevelIds[i] = ((SeniorLevelInfo)passedSeniors.get(i)).getLevelId();
			}
		}
		return seniorLevelIds;
	}

	@Override
	protected SeniorBattleRecord[] loadLevelConfigs(Comparator comparator) {
		return GrandLineApplication.getInstance().getTableFacade()
				.seniorBattleTable.getSeniorBattles(StageType.story, comparator);
	}
	
	public boolean containsDisplayId(int displayId) {
		int[] displayIds = getDisplayIds();
		for (int i = 0; i < displayIds.length; i++) {
			if (displayIds[i] == displayId) {
				return true;
			}
		}
		return false;
	}
}
