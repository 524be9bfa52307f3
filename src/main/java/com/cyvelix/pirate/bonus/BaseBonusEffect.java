/*
 * Base for bonus effects that are driven by the record table; getRate reads the E value of the
 * effect's record and divides it by 100, so a stored 150 gives 1.5.
 */
package com.cyvelix.pirate.bonus;

public abstract class BaseBonusEffect implements BonusEffect{
	private final int effectId;

	BaseBonusEffect(int effectId) {
		this.effectId = effectId;
	}

	@Override
	public float getRate() {
		return config.getRecordValueE(this.effectId) / 100.0F;
	}
}
