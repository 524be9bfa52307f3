/*
 * RecordFactory that builds tables and records by reflection from the classes passed to its
 * constructor, so each class needs an accessible no-argument constructor. If instantiation fails,
 * the stack trace is printed and null is returned instead of an exception being thrown.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.RecordFactory;
import com.cyvelix.b.table.Table;

class RecordLoader implements RecordFactory {
	final TableFacade facade;
	private final Class tableClass;
	private final Class recordClass;

	RecordLoader(TableFacade facade, Class tableClass, Class recordClass) {
		this.facade = facade;
		this.tableClass = tableClass;
		this.recordClass = recordClass;
	}
	
	public Record createRecord(String[] data) {
		Record record = null;
		try {
			record = (Record) recordClass.newInstance();
			// setValues runs only once the instance exists. If newInstance throws, it is skipped
			// and null is returned.
			record.setValues(data);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return record;
	}

	public Table createTable() {
		Table table = null;
		try {
			table = (Table) tableClass.newInstance();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return table;
	}
}
