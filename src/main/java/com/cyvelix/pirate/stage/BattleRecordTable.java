/*
 * Lookup table for battle activities. Each getRecordValue method finds the first row whose id
 * column equals recordId through findRecord and returns one field of that BattleActivityRecord. A
 * missing id throws RuntimeException. getRecordIds instead scans every row and collects the
 * non-negative begin ids in row order. The static column indices here are the ones
 * BattleActivityRecord reads.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;
import com.cyvelix.b.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class BattleRecordTable extends Table {
	// id列
	static final int idColumn;
	static final int valueColumnE;
	// 结束id
	static final int valueColumnF;
	private static final int valueColumnG;
	static final int valueColumnH;
	// 一周时间（星期）
	static final int valueColumnI;
	// 活动状态
	static final int valueColumnJ;
	private static int idCounter = 0;

	static {
		// Indices 0 to 6 follow statement order and must match the file's column order.
		// valueColumnG still takes index 3, which places valueColumnH at 4.
		idColumn = idCounter++;
		valueColumnE = idCounter++;
		valueColumnF = idCounter++;
		valueColumnG = idCounter++;
		valueColumnH = idCounter++;
		valueColumnI = idCounter++;
		valueColumnJ = idCounter++;
	}
	
	private BattleActivityRecord findRecord(int recordId) {
		BattleActivityRecord record = (BattleActivityRecord) findFirst(idColumn,
				String.valueOf(recordId));
		if (record == null) {
			throw new RuntimeException("Can not find BattleActivityRecord by id! id=" + recordId);
		}
		return record;
	}
	/**
	 * 获取战斗活动的持续时间
	 */
	public int getRecordValueE(int recordId) {
		return findRecord(recordId).getDuration();
	}

	public int getRecordValueF(int recordId) {
		// getWeekDay returns a byte, which is widened back to int here.
		return findRecord(recordId).getWeekDay();
	}

	public int[] getRecordIds() {
		List<Record> records = getRecords();
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < records.size(); i++) {
			BattleActivityRecord record = (BattleActivityRecord) records
					.get(i);
			int begin = record.getBeginId();
			// Rows with a negative begin id are left out, so the array can be shorter than the row
			// count. For example, begin ids 4, -1, 9 give {4, 9}.
			if (begin >= 0)
				list.add(begin);
		}
		return ArrayUtil.toIntArray(list.toArray(new Integer[0]));
	}
	
	/**
	 * 获取该活动的时间id
	 */
	public int getRecordValueD(int recordId) {
		return findRecord(recordId).getTimeId();
	}

	/**
	 * 活动结束ID
	 */
	public int getRecordValueC(int recordId) {
		return findRecord(recordId).getEndId();
	}

	/**
	 * 获取活动的状态
	 */
	public int getRecordValueG(int recordId) {
		return findRecord(recordId).getStatus();
	}
}
