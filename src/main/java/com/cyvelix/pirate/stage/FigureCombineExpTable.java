/*
 * Holds combine experience per figure type: id is column 0, name 1 and the five experience values
 * 2 to 6. Both public getters do a fresh findRecord lookup, which throws for an unknown figure
 * type id, then read from that record.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Table;

public class FigureCombineExpTable extends Table {

	private static int nextColumn = 0;

	private static final int idColumn = nextColumn++;

	static final int nameColumn = nextColumn++;

	static final int[] expColumns = new int[5];

	// the exp columns are assigned once, when the class loads, as the other columns are
	static {
		for (int i = 0; i < expColumns.length; i++) {
			expColumns[i] = nextColumn++;
		}
	}

	private FigureCombineExpRecord findRecord(int figureTypeId) {
		FigureCombineExpRecord record = (FigureCombineExpRecord) findFirst(idColumn, String
				.valueOf(figureTypeId));
		if (record == null) {
			throw new RuntimeException(
					"can not find FigureCombineExpRecord by figure_type_id, id is "+figureTypeId);
		}
		return record;
	}

	/**
	 * level must be 1 to 5; any other value indexes expColumns out of range.
	 */
	public long getExp(int figureTypeId, int level) {
		return findRecord(figureTypeId).getExp(level);
	}

	public String getName(int figureTypeId) {
		return findRecord(figureTypeId).getName();
	}

}
