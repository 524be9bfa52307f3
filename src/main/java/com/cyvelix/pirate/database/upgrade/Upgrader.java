package com.cyvelix.pirate.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

/**
 * 升级表结构的接口
 */
public interface Upgrader {

	/**
	 * 修改表结构
	 */
	public void upgrade(SQLiteDatabase database);
}
