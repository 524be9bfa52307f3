/*
 * Typed battle activity row whose getters read int columns at the indices BattleRecordTable
 * assigns. getWeekDay additionally narrows its column to a byte.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class BattleActivityRecord extends Record {
	/**
	 * 开始ID
	 */
	public int getBeginId() {
		return getIntOrDefault(BattleRecordTable.idColumn);
	}

	/**
	 * 结束ID
	 */
	public int getEndId() {
		return getIntOrDefault(BattleRecordTable.valueColumnF);
	}
	
	/**
	 * 该战斗活动关联的时间id
	 */
	public int getTimeId() {
		return getIntOrDefault(BattleRecordTable.valueColumnE);
	}

	/**
	 * 该战斗活动的持续时间
	 */
	public int getDuration() {
		return getIntOrDefault(BattleRecordTable.valueColumnH);
	}

	public byte getWeekDay() {
		// The byte cast keeps only the low 8 bits, so values from 1 to 7 pass through unchanged.
		return (byte) getIntOrDefault(BattleRecordTable.valueColumnI);
	}
	
	/**
	 * 活动的状态
	 */
	public int getStatus() {
		return getIntOrDefault(BattleRecordTable.valueColumnJ);
	}
}
