/*
 * Exp effect: sets the time scale of every junior level in the senior level to the record's rate,
 * e.g. a stored 200 gives 2.0.
 */
package com.cyvelix.pirate.bonus;

import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.level.SeniorLevelInfo;

public class ExpBonusEffect extends BaseBonusEffect {
	ExpBonusEffect(int effectId) {
		super(effectId);
	}

	@Override
	public BonusType getType() {
		return BonusType.exp;
	}

	@Override
	public void applyTo(SeniorLevelInfo level) {
		JuniorLevelInfo[] juniors = level.getAllJuniors();
		for (int i = 0; i < juniors.length; i++) {
			JuniorLevelInfo junior = juniors[i];
			// getRate is called again for each junior, so the table is read once per junior.
			junior.setTimeScale(getRate());
		}
	}
}
