/*
 * Effect of the bonus kind: it reports its type and takes its rate from its record, but applying
 * it leaves the level unchanged.
 */
package com.cyvelix.pirate.bonus;

import com.cyvelix.pirate.level.SeniorLevelInfo;

public class BonusAbilityEffect extends BaseBonusEffect {
    public BonusAbilityEffect(int slotId) {
        super(slotId);
    }

    @Override
    public BonusType getType() {
        return BonusType.bonus;
    }

    @Override
    public void applyTo(SeniorLevelInfo level) {}
}
