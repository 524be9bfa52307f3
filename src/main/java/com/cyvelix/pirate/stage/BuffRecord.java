/*
 * Typed reads of one buff row through getIntStrict, using the column indices BuffTable numbers;
 * isEnabled is true only for a stored 1, so 0, 2 or -1 all read as disabled.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class BuffRecord extends Record {

	public int getType() {
		return getIntStrict(BuffTable.typeColumn);
	}

	public boolean isEnabled() {
		return getIntStrict(BuffTable.enabledColumn) == 1;
	}

	public int getValue() {
		return getIntStrict(BuffTable.valueColumn);
	}

	public int getDuration() {
		return getIntStrict(BuffTable.durationColumn);
	}

	public int getTarget() {
		return getIntStrict(BuffTable.targetColumn);
	}

	public int getProbability() {
		return getIntStrict(BuffTable.probabilityColumn);
	}
}
