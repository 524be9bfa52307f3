/*
 * Singleton table of three PropInfo level entries keyed by Integer id, with a separate list that
 * keeps their insertion order.
 */
package com.cyvelix.pirate.battle;

import java.util.ArrayList;
import java.util.HashMap;

public class BattleLevelTable {
	private static final com.cyvelix.log.Logger LOG = com.cyvelix.log.LoggerFactory.getLogger(BattleLevelTable.class);
	private static final BattleLevelTable INSTANCE = new BattleLevelTable();

	private final HashMap levelsById = new HashMap();
	private final ArrayList levelOrder = new ArrayList();

	private BattleLevelTable() {
		levelsById.put(Integer.valueOf(20), new PropInfo(4, 20));
		levelOrder.add(Integer.valueOf(20));
		levelsById.put(Integer.valueOf(50), new PropInfo(8, 50));
		levelOrder.add(Integer.valueOf(50));
		levelsById.put(Integer.valueOf(9999999), new PropInfo(10, 9999999));
		levelOrder.add(Integer.valueOf(9999999));
	}

	public static BattleLevelTable getInstance() {
		return INSTANCE;
	}

	/**
	 * Builds a new array on each call by looking entries up through the ordered ids, so the result
	 * comes back ordered 20, 50, 9999999.
	 */
	public PropInfo[] getAllLevels() {
		int size = levelOrder.size();
		PropInfo[] levels = new PropInfo[size];
		for (int i = 0; i < size; i++) {
			levels[i] = (PropInfo) levelsById.get(levelOrder.get(i));
		}
		return levels;
	}
}
