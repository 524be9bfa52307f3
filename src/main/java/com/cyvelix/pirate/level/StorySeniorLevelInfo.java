/*
 * A story senior level whose progress comes from the two preference ints in PassedLevelManager. A
 * junior counts as passed when this senior is below the saved senior, or equal to it with a junior
 * id no higher than the saved junior. Recording a pass raises the saved senior only upward and
 * always writes the junior.
 */
package com.cyvelix.pirate.level;

import com.cyvelix.pirate.stage.SeniorBattleRecord;

public class StorySeniorLevelInfo extends SeniorLevelInfo {
	protected StorySeniorLevelInfo(SeniorBattleRecord config) {
		super(config);
	}
	
	@Override
	protected boolean canUnlockJunior(int juniorLevelId) {
		boolean result = true;
		int passedSeniorLevel = PassedLevelManager.getInstance().getSeniorLevel(),
				seniorLevelId = getLevelId();
		// E.g. with 3/5 saved, every junior of senior 2 is passed; in senior 3, junior 5 is passed
		// and junior 6 is locked; all of senior 4 is locked.
		if (seniorLevelId >= passedSeniorLevel) {
			if (seniorLevelId == passedSeniorLevel) {
				if (PassedLevelManager.getInstance().getJuniorLevel() < juniorLevelId) {
					result = false;
				}
			} else {
				result = false;
			}
		}
		return result;
	}

	@Override
	public int[] getDisplayIds() {
		int[] jLevelIds;
		// When some juniors are locked, the lowest-ranked locked junior comes first, followed by
		// the passed juniors in list order.
		if (lockedJuniors.size() > 0) {
			final int length = passedJuniors.size() + 1;
			jLevelIds = new int[length];
			jLevelIds[0] = ((JuniorLevelInfo)lockedJuniors.get(0)).getLevelId();
			for (int i = 1; i < length; i++) {
				jLevelIds[i] = ((JuniorLevelInfo)passedJuniors.get(i - 1)).getLevelId();
			}
		} else {
			final int length = passedJuniors.size();
			jLevelIds = new int[length];
			for (int i = 0; i < length; i++) {
				jLevelIds[i] = ((JuniorLevelInfo)passedJuniors.get(i)).getLevelId();
			}
		}
		return jLevelIds;
	}

	@Override
	public boolean isUnlocked() {
		return StorySeniorLevelManager.getInstance().hasPassedSenior(getLevelId());
	}

	@Override
	protected void savePassed(int seniorLevelId, int juniorLevelId) {
		if (seniorLevelId > PassedLevelManager.getInstance().getSeniorLevel()) {
			PassedLevelManager.getInstance().setSeniorLevel(seniorLevelId);
		}
		// The junior is written on every call, while the saved senior only ever rises.
		PassedLevelManager.getInstance().setJuniorLevel(juniorLevelId);
	}
}
