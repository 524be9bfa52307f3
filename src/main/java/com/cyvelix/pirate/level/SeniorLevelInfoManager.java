/*
 * The base type for a per-stage-type singleton. Its constructor builds every senior level of that
 * type and splits them into passed and locked lists using canUnlockSenior, sorted the same way as
 * the junior lists: passed by descending rank, locked by ascending rank. passLevel hands a junior
 * pass to the matching locked senior. When that pass completes the senior, the senior moves to the
 * front of the passed list and the cached display ids are recomputed. getDisplayIds computes the
 * ids on its first call.
 */
package com.cyvelix.pirate.level;

import com.cyvelix.pirate.stage.SeniorBattleRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import org.anddev.andengine.ext.DebugLog;

public abstract class SeniorLevelInfoManager {
	protected final ArrayList passedSeniors = new ArrayList();
	protected final ArrayList lockedSeniors = new ArrayList();
	private int[] displayIds;
	protected final Comparator rankComparator = new LevelRankComparator();
	protected final Comparator reverseRankComparator = Collections.reverseOrder(rankComparator);

	protected SeniorLevelInfoManager() {
		int seniorId;
		// loadLevelConfigs, canUnlockSenior and createSeniorInfo run inside this constructor,
		// before subclass fields are set.
		SeniorBattleRecord[] sConfigs = loadLevelConfigs(null);
		for (SeniorBattleRecord sConfig : sConfigs) {
			seniorId = sConfig.getLevel();
			if (canUnlockSenior(seniorId)) {
				passedSeniors.add(createSeniorInfo(sConfig));
			} else {
				lockedSeniors.add(createSeniorInfo(sConfig));
			}
		}
		Collections.sort(passedSeniors, rankComparator);
		Collections.sort(lockedSeniors, reverseRankComparator);
		if (DebugLog.enabled) {
			DebugLog.debug("SeniorLevelInfoManager",
					"passedSeniorLevels=" + passedSeniors.toString() + ", lockedSeniorLevels=" + lockedSeniors.toString());
		}
	}
	
	protected abstract SeniorLevelInfo createSeniorInfo(SeniorBattleRecord setter);

	protected abstract boolean canUnlockSenior(int seniorLevelId);
	
	/**返回true表明高级关卡通过了，否则只是通过了初级关卡*/
	boolean passLevel(int seniorId, int juniorId) {
		SeniorLevelInfo passedSenior = null;
		// Only locked seniors are searched, so a pass inside a senior that is already passed
		// unlocks nothing and returns false. When ids repeat, the last match is kept.
		for (SeniorLevelInfo lockedSenior : (ArrayList<SeniorLevelInfo>) lockedSeniors) {
			if (lockedSenior.getLevelId() == seniorId) {
				passedSenior = lockedSenior;
			}
		}
		// Short-circuits, so unlockJunior is not called when no locked senior has this id.
		boolean levelUnlocked = passedSenior != null && passedSenior.unlockJunior(juniorId);
		if (levelUnlocked) {
			lockedSeniors.remove(passedSenior);
			passedSeniors.add(0, passedSenior);
			DebugLog.debug("SeniorLevelInfoManager", "passLevel... before update, showSeniorIds=" + Arrays.toString(displayIds));
			// The ids are recomputed only when a senior is completed; any other pass leaves the
			// cached array as it is.
			displayIds = computeDisplayIds();
			DebugLog.debug("SeniorLevelInfoManager", "passLevel... after update, showSeniorIds=" + Arrays.toString(displayIds));
		}
		return levelUnlocked;
	}

	protected abstract int[] computeDisplayIds();

	protected abstract SeniorBattleRecord[] loadLevelConfigs(Comparator comparator);
	
	public boolean hasPassedSenior(int seniorLevelId) {
		for (SeniorLevelInfo passedSenior : (ArrayList<SeniorLevelInfo>) passedSeniors) {
			if (passedSenior.getLevelId() == seniorLevelId) {
				return true;
			}
		}
		return false;
	}

	public int[] getDisplayIds() {
		if (displayIds == null) {
			// Computed once and cached, and the same array is returned to every caller until
			// passLevel replaces it.
			displayIds = computeDisplayIds();
		}
		return displayIds;
	}

	public SeniorLevelInfo getSeniorInfo(int seniorId) {
		for (SeniorLevelInfo passedSenior : (ArrayList<SeniorLevelInfo>) passedSeniors) {
			if (passedSenior.getLevelId() == seniorId) {
				return passedSenior;
			}
		}
		for (SeniorLevelInfo lockedSenior : (ArrayList<SeniorLevelInfo>) lockedSeniors) {
			if (lockedSenior.getLevelId() == seniorId) {
				return lockedSenior;
			}
		}
		// A senior id missing from both lists throws.
		throw new RuntimeException("getSeniorLevelInfo error! seniorId=" + seniorId);
	}
}
