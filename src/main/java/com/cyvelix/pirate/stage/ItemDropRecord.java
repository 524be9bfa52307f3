/*
 * Typed getters for one item drop row: item type from column 1 and drop rate from column 2 of
 * ItemDropTable.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class ItemDropRecord extends Record {

	public int getItemType() {
		return getIntOrDefault(ItemDropTable.itemTypeColumn);
	}

	public int getDropRate() {
		return getIntOrDefault(ItemDropTable.dropRateColumn);
	}

}
