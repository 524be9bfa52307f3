/*
 * A special senior level whose junior progress is stored in SpecialRelationTable. A junior counts
 * as passed when a (senior, junior) relation row exists, and passing a junior inserts that row.
 * The display lists every junior of the level in the order of the rank comparator, whatever its
 * lock state.
 */
package com.cyvelix.pirate.level;

import com.cyvelix.pirate.database.dao.SpecialRelationTable;
import com.cyvelix.pirate.stage.JuniorBattleRecord;
import com.cyvelix.pirate.stage.SeniorBattleRecord;

public class SpecialSeniorLevelInfo extends SeniorLevelInfo {
	protected SpecialSeniorLevelInfo(SeniorBattleRecord config) {
		super(config);
	}

	@Override
	protected boolean canUnlockJunior(int juniorLevelId) {
		return SpecialRelationTable.existsRelation(getLevelId(), juniorLevelId);
	}
	
	@Override
	public int[] getDisplayIds() {
		// The ids come straight from the junior table, not from the passed or locked lists.
		JuniorBattleRecord[] jConfigs = getJuniorInfos(rankComparator);
		int size = jConfigs.length;
		int[] jLevelIds = new int[size];
		for (int i = 0; i < size; i++) {
			jLevelIds[i] = jConfigs[i].getStage();
		}
		return jLevelIds;
	}

	@Override
	public boolean isUnlocked() {
		return SpecialSeniorLevelManager.getInstance().hasPassedSenior(getLevelId());
	}

	@Override
	protected void savePassed(int seniorLevelId, int juniorLevelId) {
		SpecialRelationTable.insertRelation(seniorLevelId, juniorLevelId);
	}
}
