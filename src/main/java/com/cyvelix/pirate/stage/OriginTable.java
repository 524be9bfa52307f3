/*
 * Assigns column indices 0 to 4 in statement order. The unused column still occupies index 3, so
 * countColumn lands on 4.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Table;

public class OriginTable extends Table {
	// id列
	static final int idColumn;
	// 名称
	static final int nameColumn;
	// 描述
	static final int descColumn;
	// 未用列
	private static final int unusedColumn;
	// 总数量
	static final int countColumn;
	private static int idCounter = 0;
	
	static {
		idColumn = idCounter++;
		nameColumn = idCounter++;
		descColumn = idCounter++;
		unusedColumn = idCounter++;
		countColumn = idCounter++;
	}
}
