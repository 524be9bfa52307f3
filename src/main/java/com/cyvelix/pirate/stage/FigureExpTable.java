/*
 * Gives the experience for a figure level and star count: rows are keyed by level in column 0, and
 * stars 1 to 5 pick columns 1 to 5.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;
import org.anddev.andengine.ext.DebugLog;

public class FigureExpTable extends Table {

	private static int nextColumn = 0;

	private static final int levelColumn = nextColumn++;

	private static final int[] expColumns = new int[5];
	static {
		for (int i = 0; i < expColumns.length; i++) {
			expColumns[i] = nextColumn++;
		}
	}

	private Record findLevel(int level) {
		return findFirst(levelColumn, String.valueOf(level));
	}

	/**
	 * stars outside 1 to 5 throws ArrayIndexOutOfBoundsException, already in the debug message
	 * when logging is on; a level with no row leaves findLevel returning null, so the read fails.
	 */
	public long getExp(int level, int stars) {
		if (DebugLog.enabled) {
			DebugLog.debug("FigureExpTable", "getExp ... level is " + level + ", col is "
					+ expColumns[stars - 1]);
		}
		Record record = findLevel(level);
		return record.getLongOrDefault(expColumns[stars - 1]);
	}

}
