/*
 * Contract for a bonus effect: its kind, a rate, and a change applied to a senior level's info.
 * Implementations read their rates from the record table held in config.
 */
package com.cyvelix.pirate.bonus;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.level.SeniorLevelInfo;
import com.cyvelix.pirate.stage.BattleRecordTable;

public interface BonusEffect {
	static final BattleRecordTable config = GrandLineApplication.getInstance().getTableFacade().battleActivityTable;

    BonusType getType();

    float getRate();

    void applyTo(SeniorLevelInfo levelInfo);
}
