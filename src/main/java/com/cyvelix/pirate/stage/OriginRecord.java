/*
 * Row accessor exposing id, name, description and total count. It reads the indices OriginTable
 * assigns, which skip its unused fourth column.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class OriginRecord extends Record {
	/**
	 * 该记录的ID号
	 */
	public int getId() {
		return getIntOrDefault(OriginTable.idColumn);
	}

	/**
	 * 该记录的名称
	 */
	public String getName() {
		return getString(OriginTable.nameColumn);
	}
	
	/**
	 * 该记录的描述信息
	 */
	public String getDescription() {
		return getString(OriginTable.descColumn);
	}
	
	/**
	 * 获取总数量
	 */
	public int getCount() {
		return getIntOrDefault(OriginTable.countColumn);
	}
}
