/*
 * Column indices for prize rows: id 0, type 1, amount 2, in statement order.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Table;

public class PrizeTable extends Table {
	// 奖励ID
	static final int idColumn;
	// 奖励类型
	static final int typeColumn;
	// 奖励内容
	static final int amountColumn;
	private static int idCounter = 0;
	
	static {
		idColumn = idCounter++;
		typeColumn = idCounter++;
		amountColumn = idCounter++;
	}
}
