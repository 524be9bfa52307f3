/*
 * Exposes the helper's tables as a content provider, taking the table and any extra selection for
 * each call from a UriQuery built from the request URI. Inserts, updates and deletes that change
 * at least one row notify observers, unless the URI carries notify with a value other than true.
 * Query cursors are registered on the request URI so they receive those notifications.
 */
package com.cyvelix.pirate.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class OnePieceProvider extends ContentProvider {
	
	private SQLiteOpenHelper dbHelper;
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		UriQuery uriQuery = new UriQuery(uri, selection, selectionArgs);
		int count = dbHelper.getWritableDatabase().delete(uriQuery.table,
				uriQuery.selection, uriQuery.selectionArgs);
		if (count > 0) {
			notifyChangeIfRequested(uri);
		}
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri resultUri = null;
		UriQuery uriQuery = new UriQuery(uri);
		long id = dbHelper.getWritableDatabase().insert(uriQuery.table, null,
				values);
		// insert returns -1 on failure, in which case null is returned and no change is broadcast.
		// On success the notification goes out on the URI with the new row id appended.
		if (id != -1) {
			resultUri = ContentUris.withAppendedId(uri, id);
			notifyChangeIfRequested(resultUri);
		}
		return resultUri;
	}

	@Override
	public boolean onCreate() {
		// This only constructs the helper. The database file is opened, and created or upgraded,
		// on the first getWritableDatabase or getReadableDatabase call.
		dbHelper = new OnePieceDatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		UriQuery uriQuery = new UriQuery(uri, selection, selectionArgs);
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(uriQuery.table);
		Cursor cursor = builder.query(dbHelper.getReadableDatabase(),
				projection, uriQuery.selection, uriQuery.selectionArgs, null,
				null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		UriQuery uriQuery = new UriQuery(uri, selection, selectionArgs);
		int count = dbHelper.getWritableDatabase().update(uriQuery.table,
				values, uriQuery.selection, uriQuery.selectionArgs);
		if (count > 0) {
			notifyChangeIfRequested(uri);
		}
		return count;
	}
	
	private void notifyChangeIfRequested(Uri uri) {
		String notify = uri.getQueryParameter("notify");
		// A missing notify parameter counts as yes, as does true in any letter case; notify=false
		// or any other value skips the broadcast.
		if (notify == null || notify.equalsIgnoreCase("true")) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
	}

}
