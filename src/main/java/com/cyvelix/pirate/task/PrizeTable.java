/*
 * Keeps one shared, append-only list of prize records and answers lookups by task id over it.
 * loadEntries fills the list. findEntry and getPrizeType use the first matching record,
 * getEntriesFor collects every match, and getParamValue picks one match by prize type.
 */
package com.cyvelix.pirate.task;

import com.cyvelix.pirate.stage.PrizeRecord;
import com.cyvelix.pirate.stage.PrizeType;

import java.util.ArrayList;
import java.util.Iterator;

public class PrizeTable {
	private static PrizeTable instance = new PrizeTable();
	private final ArrayList entries = new ArrayList();
	
	private PrizeTable() {
		
	}

	/**
	 * Returns the first record in insertion order whose id matches, or null when none does.
	 */
	private PrizeRecord findEntry(int taskId) {
		PrizeRecord result = null;
		for(Iterator it = entries.iterator(); it.hasNext(); ) {
			result = (PrizeRecord) it.next();
			if(result.getId() == taskId) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Scans the task's records in insertion order and returns the amount of the first one whose
	 * type matches; throws RuntimeException when none does.
	 */
	public long getParamValue(int taskId, PrizeType prizeType) {
		for(PrizeRecord record : getEntriesFor(taskId)) {
			if(record.getType() == prizeType) {
				return record.getAmount();
			}
		}
		throw new RuntimeException("getParamOne... taskId=" + taskId + ", prizeType=" + prizeType);
	}

	public static PrizeTable getInstance() {
		return instance;
	}
	
	public PrizeType getPrizeType(int taskId) {
		PrizeRecord result = findEntry(taskId);
		return result == null ? null : result.getType();
	}
	
	/**
	 * The three arrays are parallel: index i of each feeds one record as decimal strings, so
	 * params1 and params2 must be at least as long as params0.
	 */
	public void loadEntries(int[] params0, byte[] params1, long[] params2) {
		for(int i = 0, count = params0.length; i < count; i++) {
			PrizeRecord record = new PrizeRecord();
			record.setValues(new String[]{String.valueOf(params0[i]), String.valueOf(params1[i]), String.valueOf(params2[i])});
			entries.add(record);
		}
	}

	public PrizeRecord[] getEntriesFor(int taskId) {
		ArrayList result = new ArrayList();
		for(PrizeRecord record : (ArrayList<PrizeRecord>) entries) {
			if(record.getId() == taskId) {
				result.add(record);
			}
		}
		return (PrizeRecord[]) result.toArray(new PrizeRecord[0]);
	}
	
}
