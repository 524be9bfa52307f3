package com.cyvelix.pirate.level;

import com.cyvelix.b.util.ArrayUtil;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.bonus.BonusManager;
import com.cyvelix.pirate.database.dao.SpecialRelationTable;
import com.cyvelix.pirate.stage.SeniorBattleRecord;
import com.cyvelix.pirate.stage.StageType;

import java.util.ArrayList;
import java.util.Comparator;

public class SpecialSeniorLevelManager extends SeniorLevelInfoManager {
	private static final SpecialSeniorLevelManager instance = new SpecialSeniorLevelManager();
	
	private SpecialSeniorLevelManager() {
	}
	
	public static SpecialSeniorLevelManager getInstance() {
		return instance;
	}

	@Override
	protected SeniorLevelInfo createSeniorInfo(SeniorBattleRecord setter) {
		return new SpecialSeniorLevelInfo(setter);
	}
	
	@Override
	protected boolean canUnlockSenior(int seniorLevelId) {
		// Passed once the relation rows reach the junior count. A senior with zero juniors counts
		// as passed.
		int passedLevelCount = SpecialRelationTable.countBySeniorId(seniorLevelId),
				allLevelCount = GrandLineApplication.getInstance().getTableFacade().battleJuniorTable
				.countStages(seniorLevelId);
		return passedLevelCount >= allLevelCount;
	}
	
	@Override
	protected int[] computeDisplayIds() {
		ArrayList seniorIds = new ArrayList();
		int seniorId;
		for (SeniorBattleRecord sConfig : loadLevelConfigs(rankComparator)) {
			seniorId = sConfig.getId();
			// Seniors without bonus slots are left out of the display, and their relation rows are
			// deleted. The in-memory passed and locked lists are not changed.
			if (BonusManager.getInstance().getSlotsOfKind(seniorId).length > 0) {
				seniorIds.add(sConfig.getId());
			} else {
				SpecialRelationTable.deleteBySeniorId(seniorId);
			}
		}
		// Ids come out highest rank first, in the order of loadLevelConfigs.
		return ArrayUtil.toIntArray((Integer[])seniorIds.toArray(new Integer[0]));
	}

	@Override
	protected SeniorBattleRecord[] loadLevelConfigs(Comparator comparator) {
		return GrandLineApplication.getInstance().getTableFacade()
				.seniorBattleTable.getSeniorBattles(StageType.special, comparator);
	}
	
	public boolean isAllUnlocked() {
		return lockedSeniors.size() == 0;
	}
}
