/*
 * Per-level player data. Each public getter finds the first row whose id column equals the level
 * and returns one field of it. A level without a row throws RuntimeException instead of returning
 * a default.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Table;

public class GamePlayerTable extends Table {
	private static final int idColumn;
	static final int levelColumn;
	static final int expColumn;
	static final int goldColumn;
	private static int idCounter = 0;
	
	static {
		idColumn = idCounter++;
		levelColumn = idCounter++;
		expColumn = idCounter++;
		goldColumn = idCounter++;
	}
	
	private GamePlayerRecord findRecord(int level) {
		GamePlayerRecord record = (GamePlayerRecord) findFirst(idColumn, String.valueOf(level));
		if (record == null) {
			throw new RuntimeException("can not find GamePlayerRecord by level, level is " + level);
		}
		return record;
	}
	
	public byte getLevelByte(int level) {
		// The level comes from its own column, not from the id used for lookup, and is narrowed to
		// a byte.
		return findRecord(level).getLevel();
	}
	
	public int getExp(int level) {
		return findRecord(level).getExp();
	}
	
	public long getGold(int level) {
		return findRecord(level).getGold();
	}
}
