/*
 * Reads and writes rows that link a senior level id to a junior level id. All access goes through
 * the application's ContentResolver at the special-level URI from OnePieceDatabaseHelper. Every
 * method is static and shares one resolver, which is fetched when the class loads, so the
 * application instance must exist before first use. Rows are matched on the special_senior_id and
 * special_junior_id columns using bound "?" arguments.
 */
package com.cyvelix.pirate.database.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.database.OnePieceDatabaseHelper;

/**
 * 特殊关卡关系表
 */
public class SpecialRelationTable {

	private static final ContentResolver resolver = GrandLineApplication
			.getInstance().getContentResolver();

	/**
	 * 删除所有特殊关卡关系
	 */
	public static void deleteAll() {
		resolver.delete(OnePieceDatabaseHelper.getSpecialLevelUri(), null, null);
	}

	/**
	 * 删除与seniorLevelId相关的特殊关卡关系
	 */
	public static void deleteBySeniorId(final int seniorLevelId) {
		// Removes every row whose senior column equals the id; the id is bound as text, so 7
		// becomes "7".
		resolver.delete(OnePieceDatabaseHelper.getSpecialLevelUri(),
				"special_senior_id=?",
				new String[] { String.valueOf(seniorLevelId) });
	}

	/**
	 * 插入特殊关卡关系
	 */
	public static final void insertRelation(final int seniorLevelId,
			final int juniorLevelId) {
		final ContentValues values = new ContentValues();
		values.put("special_senior_id", seniorLevelId);
		values.put("special_junior_id", juniorLevelId);
		// No duplicate check is made here; existsRelation can be asked first.
		resolver.insert(OnePieceDatabaseHelper.getSpecialLevelUri(), values);
	}

	/**
	 * 查询与seniorLevelId关联的关卡数量
	 */
	public static final int countBySeniorId(final int seniorLevelId) {
		final Cursor cursor = resolver.query(
				OnePieceDatabaseHelper.getSpecialLevelUri(), null,
				"special_senior_id=?",
				new String[] { String.valueOf(seniorLevelId) }, null);

		int count = 0;
		try {
			// getCount is the number of matching rows. If it throws, the trace is printed and 0 is
			// returned, and the finally closes the cursor either way.
			count = cursor.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}

		return count;
	}

	/**
	 * 查询关系是否已经存在
	 */
	public static final boolean existsRelation(final int seniorLevelId,
			final int juniorLevelId) {
		final Cursor cursor = queryRelation(seniorLevelId, juniorLevelId);

		boolean exists = false;
		try {
			// moveToFirst is true only when at least one row matched both ids; on an exception the
			// result stays false.
			exists = cursor.moveToFirst();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return exists;
	}

	/**
	 * 查询关系表
	 */
	private static Cursor queryRelation(final int seniorLevelId,
			final int juniorLevelId) {
		return resolver.query(
				OnePieceDatabaseHelper.getSpecialLevelUri(),
				null,
				"special_senior_id=? and special_junior_id=?",
				new String[] { String.valueOf(seniorLevelId),
						String.valueOf(juniorLevelId) }, null);
	}
}
