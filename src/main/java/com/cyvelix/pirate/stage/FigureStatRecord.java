/*
 * Typed getters for one figure stat row, reading the stat type, value and level columns that
 * FigureStatTable numbers 1, 2 and 3.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class FigureStatRecord extends Record {
	public int getStatType() {
		return getIntOrDefault(FigureStatTable.statTypeColumn);
	}

	public long getValue() {
		return getLongOrDefault(FigureStatTable.valueColumn);
	}

	public int getLevel() {
		return getIntOrDefault(FigureStatTable.levelColumn);
	}

}
