/*
 * Looks up buff rows by id and returns them as BuffRecord objects, whose getters read the column
 * indices numbered here.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;

public class BuffTable extends Table {

	/**
	 * Static initializers run top to bottom, so id is 0, name 1, type 2 and so on up to
	 * probability 7; reordering the declarations renumbers the columns.
	 */
	private static int nextColumn = 0;

	/*
	 * BUFF 种类
	 */
	private static int idColumn = nextColumn++;

	private static int nameColumn = nextColumn++;

	static int typeColumn = nextColumn++;

	static int enabledColumn = nextColumn++;

	static int valueColumn = nextColumn++;

	static int durationColumn = nextColumn++;

	static int targetColumn = nextColumn++;

	static int probabilityColumn = nextColumn++;

	/**
	 * Takes the first of all rows with this id and ignores later duplicates; no match throws
	 * instead of returning null.
	 */
	public BuffRecord getBuff(long id) {
		Record [] records = findAll(idColumn, String.valueOf(id));
		BuffRecord record = records.length > 0 ? (BuffRecord) records[0] : null;
		if (record == null) {
			throw new RuntimeException("Can not find buff record by id " + id);
		}
		return record;
	}
}
