/*
 * Upgrade registered as version 1 that adds the special-level table to an existing database
 * through OnePieceDatabaseHelper.createSpecialLevelTable.
 */
package com.cyvelix.pirate.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import com.cyvelix.pirate.database.OnePieceDatabaseHelper;

import org.anddev.andengine.ext.DebugLog;

/**
 * 1的升级
 */
public class Version1Upgrade extends BaseUpgrade {

	
	@Override
	protected int getVersion() {
		return 1;
	}
	
	@Override
	public void upgrade(SQLiteDatabase database) {
		if(DebugLog.enabled){			
			DebugLog.debug("Upgrade1","执行数据库从1升级到2的操作");
		}
		OnePieceDatabaseHelper.createSpecialLevelTable(database);
	}
}
