/*
 * Groups drop entries by id: several rows may share an id, and getItemDrops returns all of them in
 * table order as ItemDropRecord objects. Columns are id 0, item type 1, drop rate 2 and currency
 * rate 3.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;

public class ItemDropTable extends Table {

	private static int nextColumn = 0;

	private static final int idColumn = nextColumn++;

	/*
	 * ITEM 种类
	 */
	static final int itemTypeColumn = nextColumn++;

	/*
	 * 一定几率掉落
	 */
	static final int dropRateColumn = nextColumn++;

	/*
	 * ? 货币 概率（每10000）
	 */
	private static final int currencyRateColumn = nextColumn++;

	/**
	 * An unknown id gives an empty array, not an exception.
	 */
	public ItemDropRecord[] getItemDrops(long id) {
		Record[] records = findAll(idColumn, String.valueOf(id));
		int length = records.length;
		ItemDropRecord[] drops = new ItemDropRecord[length];
		for (int i = 0; i < length; i++) {
			drops[i] = (ItemDropRecord) records[i];
		}
		return drops;
	}

}
