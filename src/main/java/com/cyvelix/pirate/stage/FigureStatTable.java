/*
 * Defines the figure stat column layout: id 0, stat type 1, value 2 and level 3, assigned in
 * declaration order.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Table;

public class FigureStatTable extends Table {

	private static int nextColumn = 0;

	private static final int idColumn = nextColumn++;

	static final int statTypeColumn = nextColumn++;

	static final int valueColumn = nextColumn++;

	static final int levelColumn = nextColumn++;

}
