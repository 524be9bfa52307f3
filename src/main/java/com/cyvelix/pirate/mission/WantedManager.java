/*
 * Holds the wanted entries built from stat records, keyed by level and also kept in load order so
 * getEntries can return them in that order. Each load call first clears both collections,
 * replacing all previous entries.
 */
package com.cyvelix.pirate.mission;

import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.pirate.stage.FigureStatRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class WantedManager {

	private static final WantedManager instance = new WantedManager();

	private final Logger log = LoggerFactory.getLogger(WantedManager.class);

	/**
	 * Keyed by the entry's level as an Integer; a later record with the same level replaces the
	 * earlier one here.
	 */
	private final HashMap entriesById = new HashMap();

	/**
	 * Levels in load order; a duplicate level appears twice, so getEntries returns the latest item
	 * for that level twice.
	 */
	private final ArrayList orderedIds = new ArrayList();

	private WantedManager() {
	}

	public static final WantedManager getInstance() {
		return instance;
	}

	public void load(FigureStatRecord[] allWantedAwards) {
		WantedItem item;
		this.entriesById.clear();
		this.orderedIds.clear();
		for (FigureStatRecord wantedEntry : allWantedAwards) {
			// Each record's value becomes the base reward, its stat type the maximum count and its
			// level the key.
			item = new WantedItem(wantedEntry.getValue(), wantedEntry.getStatType(), wantedEntry.getLevel());
			int level = item.getLevel();
			entriesById.put(level, item);
			orderedIds.add(level);
			log.info(wantedEntry.toString());
		}
	}

	public WantedItem[] getEntries() {
		ArrayList arrayList = new ArrayList();
		for (Iterator iterator = orderedIds.iterator(); iterator.hasNext();) {
			Integer wantedId = (Integer) iterator.next();
			arrayList.add(entriesById.get(wantedId));
		}
		return (WantedItem[]) arrayList.toArray(new WantedItem[0]);
	}
}
