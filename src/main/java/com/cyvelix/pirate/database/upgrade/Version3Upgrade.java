/*
 * Upgrade registered as version 3 that resets local data. It clears the preferences manager that
 * PlayerPrefs also stores player values in, then drops and recreates every table through
 * OnePieceDatabaseHelper.
 */
package com.cyvelix.pirate.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.database.OnePieceDatabaseHelper;

import org.anddev.andengine.ext.DebugLog;

/**
 * 3的升级
 */
public class Version3Upgrade extends BaseUpgrade {

	private final String tag = "Upgrade3";
	
	@Override
	protected int getVersion() {
		return 3;
	}
	
	@Override
	public void upgrade(SQLiteDatabase database) {
		if(DebugLog.enabled){			
			DebugLog.debug(tag,"执行数据库从2升级到3的操作");
		}

		GrandLineApplication.getInstance().getSceneManager().clear();
		OnePieceDatabaseHelper.dropTables(database);
		OnePieceDatabaseHelper.createTables(database);
	}
}
