/*
 * Player level row with level narrowed to a byte, experience as int and gold as long, read at
 * GamePlayerTable's indices.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class GamePlayerRecord extends Record {
	public byte getLevel() {
		return (byte) getIntOrDefault(GamePlayerTable.levelColumn);
	}
	
	public int getExp() {
		return getIntOrDefault(GamePlayerTable.expColumn);
	}
	
	public long getGold() {
		return getLongOrDefault(GamePlayerTable.goldColumn);
	}
}
