/*
 * Wraps one private SharedPreferences file. Typed getters take an explicit default or fall back to
 * zero, false or null. Every setter opens its own editor, writes one key and commits
 * synchronously.
 */
package org.anddev.game;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {

	private final SharedPreferences prefs;

	/**
	 * Changing this name points to a different preferences file, so values saved under the current
	 * name would no longer be read.
	 */
	private final String prefsName = "game_prefrences";

	private final int mode = Context.MODE_PRIVATE;

	public PreferencesManager(Context mCtx) {
		prefs = mCtx.getSharedPreferences(prefsName, mode);
	}

	public void clear() {
		SharedPreferences.Editor editor = prefs.edit();
		// Removes every key in this file, not just those written through this class.
		editor.clear();
		editor.commit();
	}

	public int getIntOrZero(String key) {
		// 0 covers both a missing key and a stored 0; use getInt with another default to tell them
		// apart.
		return getInt(key, 0);
	}

	public long getLongOrZero(String key) {
		return getLong(key, 0);
	}

	public String getStringOrNull(String key) {
		return getString(key, null);
	}

	public boolean getBooleanOrFalse(String key) {
		return getBoolean(key, false);
	}

	public void putInt(String key, int v) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, v);
		// commit writes synchronously, so setting several keys costs one disk write each.
		editor.commit();
	}

	public void putBoolean(String key, boolean v) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, v);
		editor.commit();
	}

	public void putString(String key, String v) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, v);
		editor.commit();
	}

	public void putLong(String key, long v) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, v);
		editor.commit();
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public String getString(String key, String defValue) {
		// SharedPreferences throws ClassCastException if the key holds a value of another type;
		// the default only covers a missing key.
		return prefs.getString(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}
}
