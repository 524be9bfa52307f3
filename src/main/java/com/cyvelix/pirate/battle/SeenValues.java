/*
 * Keeps one app-wide list of integers, either raw values or level keys built from stage and level
 * ids, and answers whether a stage and level pair has been recorded.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.level.PassedLevelManager;

import java.util.ArrayList;

public class SeenValues {

	private static final SeenValues INSTANCE = new SeenValues();
	private final ArrayList values = new ArrayList();

	private SeenValues() {
	}

	public static SeenValues getInstance() {
		return INSTANCE;
	}

	public void add(final int value) {
		// Stored as given, so isUnique matches it only if it already equals a level key.
		values.add(value);
	}

	public void addMapped(final int pStageId, final int pLevelId) {
		final int levelKey = PassedLevelManager.getInstance().toLevelKey(
				pStageId, pLevelId);
		values.add(levelKey);
	}

	public boolean isUnique(int pStageId, int levelId) {
		final int levelKey = PassedLevelManager.getInstance().toLevelKey(
				pStageId, levelId);
		// A linear scan; duplicates are kept, and nothing in this class removes entries.
		for (Object each : values) {
			int value = ((Integer)each).intValue();
			if (value == levelKey) {
				return false;
			}
		}
		return true;
	}
}
