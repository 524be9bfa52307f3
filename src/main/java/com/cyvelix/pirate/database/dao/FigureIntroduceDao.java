/*
 * Tracks, per figure number, whether its entry in figure_introduce_table has been synchronized,
 * with synchronize_state stored as 1 or 0. setSynchronized creates the entry on the first call and
 * afterwards can only raise it from 0 to 1. hasIntroduce reports whether an entry exists, and
 * getUnsynchronizedNos lists the numbers still at 0.
 */
package com.cyvelix.pirate.database.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.database.OnePieceDatabaseHelper;

import java.util.Arrays;

import org.anddev.andengine.ext.DebugLog;

public class FigureIntroduceDao {

	private static final ContentResolver resolver = GrandLineApplication.getInstance().getContentResolver();

	private static final String[] introduceColumns = { "figure_No",
			"synchronize_state" };
	
	public static void setSynchronized(int no, boolean synchronization) {
		Cursor cursor = queryByNo(no);
		try {
			if (cursor.moveToFirst()) {
				// For example, a stored 0 with a request of true reaches the update below. A
				// stored 0 with false, or any request on a stored 1, returns without writing.
				boolean originSynchronization = cursor.getInt(cursor.getColumnIndex("synchronize_state")) == 1;
				// a synchronized entry is never reset
				if (originSynchronization || originSynchronization == synchronization) {
					return;
				}
				ContentValues values = new ContentValues();
				// ContentValues binds a Boolean as 1 or 0, which matches the == 1 read above and
				// the state=0 filter in getUnsynchronizedNos.
				values.put("synchronize_state", synchronization);
				resolver.update(OnePieceDatabaseHelper.getFigureIntroduceUri(), values, 
						"figure_No=?", 
						new String[]{ String.valueOf(no) });
			} else {
				ContentValues values = new ContentValues();
				values.put("figure_No", no);
				values.put("synchronize_state", synchronization);
				resolver.insert(OnePieceDatabaseHelper.getFigureIntroduceUri(), values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}

	}

	public static boolean hasIntroduce(int no) {
		boolean result = false;
		Cursor cursor = queryByNo(no);
		try {
			result = cursor.moveToFirst();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return result;
	}

	private static Cursor queryByNo(int no) {
		return resolver.query(OnePieceDatabaseHelper.getFigureIntroduceUri(), introduceColumns,
				"figure_No=?",
				new String[] { String.valueOf(no) }, null);
	}

	public static void deleteAll() {
		resolver.delete(OnePieceDatabaseHelper.getFigureIntroduceUri(), null, null);
	}

	public static int[] getUnsynchronizedNos() {
		Cursor cursor = resolver.query(OnePieceDatabaseHelper.getFigureIntroduceUri(),
				introduceColumns,
				"synchronize_state=?", 
				new String[]{ String.valueOf(0) }, null);
		// Returns an empty array when nothing is pending; on a read failure, entries not yet
		// filled stay 0.
		int[] result = new int[cursor.getCount()];
		try {
			if (cursor.moveToFirst()) {
				for (int i = 0; i < result.length; i++) {
					result[i] = cursor.getInt(cursor.getColumnIndex("figure_No"));
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		if (DebugLog.enabled) {
			DebugLog.debug("FigureIntroduceDao", "getUnsynchronizedNos ... Nos=" + Arrays.toString(result));
		}
		return result;
	}
	
}
