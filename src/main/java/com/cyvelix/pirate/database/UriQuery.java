package com.cyvelix.pirate.database;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Reads a provider URI, content://<authority>/<table>[/<row id>]: the table it names and, when a
 * row id follows, a selection narrowed to that row.
 */
class UriQuery {

	final String table;

	final String selection;

	final String[] selectionArgs;

	UriQuery(Uri uri) {
		this(uri, null, null);
	}

	UriQuery(Uri uri, String selection, String[] selectionArgs) {
		List<String> segments = uri.getPathSegments();
		this.table = segments.get(0);
		if (segments.size() < 2) {
			this.selection = selection;
			this.selectionArgs = selectionArgs;
			return;
		}
		this.selection = TextUtils.isEmpty(selection) ? "rowid=?" : "rowid=? AND (" + selection + ")";
		int count = selectionArgs == null ? 0 : selectionArgs.length;
		this.selectionArgs = new String[count + 1];
		this.selectionArgs[0] = segments.get(1);
		if (count > 0) {
			System.arraycopy(selectionArgs, 0, this.selectionArgs, 1, count);
		}
	}
}
