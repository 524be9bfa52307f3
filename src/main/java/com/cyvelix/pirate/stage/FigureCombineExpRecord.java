/*
 * Reads a figure's name and its experience for levels 1 to 5, where level n reads expColumns[n -
 * 1], so level 1 reads column 2.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class FigureCombineExpRecord extends Record {

	public String getName() {
		return getString(FigureCombineExpTable.nameColumn);
	}

	public long getExp(int level) {
		return getLongOrDefault(FigureCombineExpTable.expColumns[level - 1]);
	}

}
