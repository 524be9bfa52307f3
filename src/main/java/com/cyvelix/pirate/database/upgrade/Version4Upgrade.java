/*
 * Upgrade registered as version 4. Like version 3, it clears the preferences manager and rebuilds
 * all tables, so existing rows are discarded.
 */
package com.cyvelix.pirate.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.database.OnePieceDatabaseHelper;

import org.anddev.andengine.ext.DebugLog;

/**
 * 4的升级
 */
public class Version4Upgrade extends BaseUpgrade {

	/**
	 * The class's simple name, used only as the debug log tag.
	 */
	private static final String TAG = Version4Upgrade.class.getSimpleName();

	@Override
	protected int getVersion() {
		return 4;
	}

	@Override
	public void upgrade(SQLiteDatabase database) {
		if (DebugLog.enabled) {
			DebugLog.debug(TAG, "执行数据库从3升级到4的操作");
		}

		GrandLineApplication.getInstance().getSceneManager().clear();
		OnePieceDatabaseHelper.dropTables(database);
		OnePieceDatabaseHelper.createTables(database);
	}
}
