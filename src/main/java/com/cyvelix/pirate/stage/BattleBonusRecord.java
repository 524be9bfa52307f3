/*
 * Battle bonus row exposing type, redirect id and weight as ints, at column indices owned by
 * BattleBonusTable.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class BattleBonusRecord extends Record {
	public int getType() {
		return getIntOrDefault(BattleBonusTable.rewardColumnE);
	}

	public int getRedirectId() {
		return getIntOrDefault(BattleBonusTable.rewardColumnF);
	}
	
	public int getWeight() {
		return getIntOrDefault(BattleBonusTable.rewardColumnG);
	}
}
