/*
 * Prize row exposing id, amount as a long, and type converted through PrizeType.fromValue, which
 * throws on an unknown code.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class PrizeRecord extends Record {
	public int getId() {
		return getIntOrDefault(PrizeTable.idColumn);
	}

	public PrizeType getType() {
		return PrizeType.fromValue(getIntOrDefault(PrizeTable.typeColumn));
	}
	
	public long getAmount() {
		return getLongOrDefault(PrizeTable.amountColumn);
	}
}
