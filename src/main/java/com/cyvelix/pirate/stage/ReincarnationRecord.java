package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

import java.util.ArrayList;

public class ReincarnationRecord extends Record {
	public long getFirstValue() {
		return getLongOrDefault(PetTable.firstValueColumn);
	}
	
	public long[] getNonZeroValues() {
		ArrayList<Long> list = new ArrayList<Long>();
		// Reads five consecutive columns from firstValueColumn and drops zeros. The result holds
		// 0 to 5 values in column order.
		for(int i = PetTable.firstValueColumn; i < PetTable.firstValueColumn + 5; i++) {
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
