/*
 * Upgrade registered as version 2 that adds a last-login-time column to both the friend table and
 * the request-friend table.
 */
package com.cyvelix.pirate.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import com.cyvelix.pirate.database.OnePieceDatabaseHelper;

import org.anddev.andengine.ext.DebugLog;

/**
 * 2的升级
 */
public class Version2Upgrade extends BaseUpgrade {

	private final String tag = "Upgrade2";
	
	@Override
	protected int getVersion() {
		return 2;
	}
	
	@Override
	public void upgrade(SQLiteDatabase database) {
		if(DebugLog.enabled){			
			DebugLog.debug(tag,"执行数据库从2升级到3的操作");
		}

		
		// The base time is joined into the SQL text because an ALTER TABLE column default must be
		// a literal. Rows already in the tables read this value for the new column, and both
		// statements share the same time.
		final long time = OnePieceDatabaseHelper.getBaseTimeMillis();
		final String friendTableAlterSQL = "ALTER TABLE friend_table ADD column friend_figure_last_login_time LONG default " + time;
		final String requestFriendTableAlterSQL = "ALTER TABLE request_friend_table ADD column request_friend_figure_last_login_time LONG default " + time;
		if(DebugLog.enabled){			
			DebugLog.debug(tag,"修改好友表的sql语句=" + friendTableAlterSQL + "，修改好友请求表的slq语句=" + requestFriendTableAlterSQL);
		}
		database.execSQL(friendTableAlterSQL);
		database.execSQL(requestFriendTableAlterSQL);
	}
}
