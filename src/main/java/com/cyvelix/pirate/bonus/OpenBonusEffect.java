/*
 * Open effect with no record behind it: its rate is always zero, and applying it leaves the level
 * unchanged.
 */
package com.cyvelix.pirate.bonus;

import com.cyvelix.pirate.level.SeniorLevelInfo;

public class OpenBonusEffect implements BonusEffect {
	@Override
	public BonusType getType() {
		return BonusType.open;
	}

	@Override
	public void applyTo(SeniorLevelInfo level) {
	}

	@Override
	public float getRate() {
		return 0.0F;
	}
}
