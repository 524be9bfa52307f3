package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

import java.util.ArrayList;

public class ReincarnationRecord extends Record {
	public long getFirstValue() {
		return getLongOrDefault(PetTable.firstValueColumn);
	}
	
	public long[] getNonZeroValues() {
		ArrayList<Long> list = new ArrayList<Long>();
		// Reads the five material columns after the target (firstValueColumn) and drops zeros. The
		// result holds 0 to 5 values in column order.
		for(int i = PetTable.firstValueColumn + 1; i < PetTable.firstValueColumn + 6; i++) {
			long value = getLongOrDefault(i);
			if(value != 0) {
				list.add(value);
			}
		}
		long[] values = new long[list.size()];
		for(int i = 0; i < values.length; i++) {
			values[i] = list.get(i);
		}
		return values;
	}
}
