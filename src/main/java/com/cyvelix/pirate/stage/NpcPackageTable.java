/*
 * Lists the NPC rows of a package: every row whose package column matches the index, returned as
 * NpcRecord objects whose getters read the columns 1 to 4 numbered here.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;

public class NpcPackageTable extends Table {

	private static int nextColumn = 0;

	private static final int packageColumn = nextColumn++;

	/**
	 * An empty package is treated as a data error and throws, so callers get at least one NPC.
	 */
	public NpcRecord[] getNpcs(int packageIndex) {
		Record[] records = findAll(packageColumn, String.valueOf(packageIndex));
		if (records.length <= 0) {
			throw new RuntimeException("Can not find NPCs by NPC package index " + packageIndex);
		}

		NpcRecord[] results = new NpcRecord[records.length];
		for (int i = 0; i < results.length; i++) {
			results[i] = (NpcRecord) records[i];
		}
		return results;
	}

	static final int npcIdColumn = nextColumn++;

	static final int itemDropIdColumn = nextColumn++;

	static final int levelColumn = nextColumn++;

	static final int positionColumn = nextColumn++;

}
