/*
 * Creates and drops the game's SQLite tables for figures, friends, friend requests, figure
 * introductions and special levels, and hands out the content URIs through which the DAOs reach
 * those tables. OnePieceProvider builds this helper. Android then calls onCreate on a fresh
 * database, or onUpgrade when the stored version is below 6. onUpgrade walks the upgrade steps
 * held in a static map that registerUpgrade fills. Each URI getter builds its URI on the first
 * call and caches it in a static field.
 */
package com.cyvelix.pirate.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.database.upgrade.Upgrader;
import com.cyvelix.pirate.database.upgrade.Version1Upgrade;
import com.cyvelix.pirate.database.upgrade.Version2Upgrade;
import com.cyvelix.pirate.database.upgrade.Version3Upgrade;
import com.cyvelix.pirate.database.upgrade.Version4Upgrade;
import com.cyvelix.pirate.database.upgrade.Version5Upgrade;

import java.util.Calendar;
import java.util.HashMap;

public class OnePieceDatabaseHelper extends SQLiteOpenHelper {

	public OnePieceDatabaseHelper(Context context) {
		// Version 6 is the current schema, so raising it makes onUpgrade run for existing
		// databases. A step must be registered for every version from the stored one up to the new
		// one.
		super(context, "OnePieceDatabase", null, 6);
		
		new Version1Upgrade();
		new Version2Upgrade();
		new Version3Upgrade();
		new Version4Upgrade();
		new Version5Upgrade();
	}

	public static Uri getFigureUri() {
		if (figureUri == null) {
			figureUri = buildUri("figure_table");
		}
		return figureUri;
	}

	public static Uri getFriendUri() {
		if (friendUri == null) {
			friendUri = buildUri("friend_table");
		}
		return friendUri;
	}

	public static Uri getRequestFriendUri() {
		if (requestFriendUri == null) {
			requestFriendUri = buildUri("request_friend_table");
		}
		return requestFriendUri;
	}

	private static Uri buildUri(String tableName) {
		return Uri.parse("content://"
				+ GrandLineApplication.getInstance().getPackageName() + "/"
				+ tableName + "?notify=true");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs one step per version, keyed by the version it starts from: going from 3 to 6
		// applies the steps stored under 3, 4 and 5, in that order.
		for (int i = oldVersion; i < newVersion; i++) {
			upgradeSteps.get(i).upgrade(db);
		}
	}

	/**
	 * Builds the full current schema; dropTables removes the same five tables.
	 */
	public static void createTables(SQLiteDatabase db) {
		createFigureTable(db);
		createFriendTables(db);
		db.execSQL("CREATE TABLE figure_introduce_table (figure_No INTEGER,synchronize_state INTEGER)");
		createSpecialLevelTable(db);
	}
	
	public static void createFigureTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE figure_table (figure_sequence INTEGER,figure_id LONG,figure_lev INTEGER,figure_exp LONG,figure_hp_grouth INTEGER,figure_atk_grouth INTEGER,figure_recover_grouth INTEGER,figure_lock_state INTEGER,figure_synchronized INTEGER, PRIMARY KEY ( figure_sequence))");
	}
	
	public static void createSpecialLevelTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE special_level_table (special_senior_id INTEGER,special_junior_id INTEGER)");
	}
	
	// Calendar months are zero-based, so this is 13 July 2013, 16:38.
	public static long getBaseTimeMillis() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(2013, 6, 13, 16, 38);
		return calendar.getTimeInMillis();
	}

	private static void createFriendTables(SQLiteDatabase db) {
		// The base time is read once and written into both CREATE statements as the column
		// default. Rows inserted without a last-login value therefore get this fixed time, taken
		// when the tables were created.
		long lastLoginTime = getBaseTimeMillis();
		db.execSQL("CREATE TABLE friend_table (friend_id LONG,friend_name VARCHAR,friend_lv INTEGER,friend_figure_id INTEGER,friend_figure_lv INTEGER,friend_figure_exp LONG,firend_figure_hp_grouth INTEGER,friend_figure_atk_grouth INTEGER,friend_figure_recover_grouth INTEGER,friend_figure_last_login_time LONG default "
				+ lastLoginTime + ")");
		
		db.execSQL("CREATE TABLE request_friend_table (request_friend_id LONG,request_friend_name VARCHAR,request_friend_lv INTEGER,request_friend_figure_id INTEGER,request_friend_figure_lv INTEGER,request_friend_figure_exp LONG,request_firend_figure_hp_grouth INTEGER,request_friend_figure_atk_grouth INTEGER,request_friend_figure_recover_grouth INTEGER,request_friend_figure_last_login_time LONG default "
				+ lastLoginTime + ")");
	}

	public static void dropTables(SQLiteDatabase db) {
		dropFigureTable(db);
		db.execSQL("DROP TABLE IF EXISTS friend_table");
		db.execSQL("DROP TABLE IF EXISTS request_friend_table");
		db.execSQL("DROP TABLE IF EXISTS figure_introduce_table");
		db.execSQL("DROP TABLE IF EXISTS special_level_table");
	}
	
	public static void dropFigureTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS figure_table");
	}
	
	private static Uri figureUri = null;
	public static Uri friendUri = null;
	public static Uri requestFriendUri = null;
	private static Uri figureIntroduceUri = null;
	private static Uri specialLevelUri = null;

	/**
	 * Maps a starting version to the step that moves the schema up by one version. onUpgrade reads
	 * it and registerUpgrade fills it, and a later registration for the same version replaces the
	 * earlier one.
	 */
	private static final HashMap<Integer, Upgrader> upgradeSteps = new HashMap<Integer, Upgrader>();

	public static void registerUpgrade(int version, Upgrader upgrader) {
		upgradeSteps.put(version, upgrader);
	}

	public static Uri getFigureIntroduceUri() {
		if (figureIntroduceUri == null) {
			figureIntroduceUri = buildUri("figure_introduce_table");
		}
		return figureIntroduceUri;
	}
	
	public static Uri getSpecialLevelUri() {
		if(specialLevelUri == null){
			specialLevelUri = buildUri("special_level_table");
		}
		return specialLevelUri;
	}

}
