/*
 * Shared storage logic for the friend and friend-request tables, which have the same shape under
 * different column names. Subclasses supply the URI, the id column and nine data columns in a
 * fixed order. The base class caches these at construction and uses them for upserts by id,
 * deletes, counting, and reading all rows into TaggedFigure objects.
 */
package com.cyvelix.pirate.database.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureStatus;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.figure.TaggedFigure;

public abstract class FriendDaoBase {
	
	private final ContentResolver resolver = GrandLineApplication.getInstance().getContentResolver();
	
	/**
	 * These initialisers call the abstract getters during the base constructor, before any
	 * subclass field is set. An override must therefore return its value without relying on
	 * subclass instance state.
	 */
	private final Uri uri = getContentUri();
	
	private final String idColumn = getIdColumn();
	
	private final String[] columns = getColumns();
	
	/**
	 * Relies on the column order: 0 name, 1 friend level, 2 figure id, 3 figure level, 4 exp, 5 to
	 * 7 hp, atk and recover growth, and 8 last login time.
	 */
	private void fillValues(ContentValues values, String friendName, int friendLevel, MarkedFigure markedFigure, long lastLoginTime) {
		values.put(columns[0], friendName);
		values.put(columns[1], friendLevel);
		values.put(columns[2], markedFigure.getFigureId());
		values.put(columns[3], markedFigure.getLevel());
		values.put(columns[4], markedFigure.getExp());
		values.put(columns[5], markedFigure.getHpGrowth());
		values.put(columns[6], markedFigure.getAtkGrowth());
		values.put(columns[7], markedFigure.getRecoverGrowth());
		values.put(columns[8], lastLoginTime);
	}
	
	private void insertRow(long id, String friendName, int friendLevel, MarkedFigure markedFigure, long lastLoginTime) {
		ContentValues values = new ContentValues();
		values.put(idColumn, id);
		fillValues(values, friendName, friendLevel, markedFigure, lastLoginTime);
		resolver.insert(uri, values);
	}

	private Cursor queryById(long id) {
		return resolver.query(uri, columns, 
				idColumn + " = ? ", 
				new String[] { String.valueOf(id) }, null);
	}
	
	private boolean updateRow(long id, String friendName, int friendLevel, MarkedFigure markedFigure, long lastLoginTime) {
		ContentValues values = new ContentValues();
		fillValues(values, friendName, friendLevel, markedFigure, lastLoginTime);
		int count = resolver.update(uri, values, 
				idColumn + " = ?", 
				new String[] { String.valueOf(id) });
		return count > 0;
	}
	
	protected abstract Uri getContentUri();
	
	protected abstract String[] getColumns();
	
	protected abstract String getIdColumn();
	
	public int count(){
		// A null projection fetches all columns just to count rows; an exception yields 0.
		Cursor cursor = resolver.query(uri, null, null, null, null);
		try{
			return cursor.getCount();
		}catch (Exception e) {
			e.printStackTrace();
			return 0;
		}finally{
			cursor.close();
		}
		
	}
	
	public void save(long id, String friendName, int friendLevel, MarkedFigure markedFigure, long lastLoginTime) {
		// Upserts by id: an existing row has all its data columns overwritten, otherwise a row
		// with this id is inserted. The update's result is ignored.
		if (exists(id)) {
			updateRow(id, friendName, friendLevel, markedFigure, lastLoginTime);
		} else {
			insertRow(id, friendName, friendLevel, markedFigure, lastLoginTime);
		}
	}
	
	public boolean exists(long id) {
		boolean result = false;
		Cursor cursor = queryById(id);
		try {
			if (cursor.getCount() > 0) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return result;
	}
	
	public boolean delete(long id) {
		int count = resolver.delete(uri,
				idColumn + " = ? ",
				new String[] { String.valueOf(id) });
		return count > 0;
	}
	
	public TaggedFigure[] getAll() {
		// Puts the id column first, followed by the nine data columns, for example friend_id then
		// friend_name through friend_figure_last_login_time.
		String[] projection = new String[columns.length + 1];
		projection[0] = idColumn;
		System.arraycopy(columns, 0, projection, 1, columns.length);
		Cursor cursor = resolver.query(uri, 
				projection, 
				null, null, null);
		try {
			if (cursor.moveToFirst()) {
				TaggedFigure[] result = new TaggedFigure[cursor.getCount()];
				for (int i = 0; i < result.length; i++) {
					result[i] = new TaggedFigure(
							cursor.getLong(cursor.getColumnIndex(idColumn)), 
							cursor.getString(cursor.getColumnIndex(columns[0])), 
							cursor.getInt(cursor.getColumnIndex(columns[1])), 
							new FigureStatus(
								cursor.getLong(cursor.getColumnIndex(columns[2])), 
								cursor.getInt(cursor.getColumnIndex(columns[3])), 
								cursor.getLong(cursor.getColumnIndex(columns[4])), 
								cursor.getInt(cursor.getColumnIndex(columns[5])), 
								cursor.getInt(cursor.getColumnIndex(columns[6])), 
								cursor.getInt(cursor.getColumnIndex(columns[7]))), 
							cursor.getLong(cursor.getColumnIndex(columns[8])));
					cursor.moveToNext();
				}
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		// Reached when there are no rows or reading fails, so callers get null rather than an
		// empty array.
		return null;
	}
	
	public void deleteAll() {
		// Uses getContentUri() directly rather than the cached uri; for the shown subclasses both
		// give the same URI.
		resolver.delete(getContentUri(), null, null);
	}
	
}
