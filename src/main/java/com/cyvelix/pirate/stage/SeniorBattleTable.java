/*
 * Serves senior battles either one at a time by level, through getSeniorBattle, or as a list
 * filtered by stage type. Every per-level getter repeats the lookup and so throws for a level with
 * no row; unlike the junior and fight tables, the level is used as given without remapping.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;
import com.cyvelix.pirate.battle.GemType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Columns follow declaration order: level 0, name 1, rank 2, stageType 3, description 4,
 * npcPackage 5, then the gem flags wood, water, fire, light, dark and heart at 6 to 11, and
 * background 12, island 13 (the island_<n>.png image of the map).
 */
public class SeniorBattleTable extends Table {

	private static int nextColumn = 0;

	static final int levelColumn = nextColumn++;

	static final int nameColumn = nextColumn++;

	static final int rankColumn = nextColumn++;

	static final int stageTypeColumn = nextColumn++;

	private static final int descriptionColumn = nextColumn++;

	static final int npcPackageColumn = nextColumn++;

	static final int woodColumn = nextColumn++;

	static final int waterColumn = nextColumn++;

	static final int fireColumn = nextColumn++;

	static final int lightColumn = nextColumn++;

	static final int darkColumn = nextColumn++;

	static final int heartColumn = nextColumn++;

	static final int backgroundColumn = nextColumn++;

	static final int islandColumn = nextColumn++;

	public String getName(int level) {
		return getSeniorBattle(level).getName();
	}

	/**
	 * Scans every row and keeps those whose stage type equals the enum's value, 1 for story and 2
	 * for special; with a null comparator the result keeps table order. The raw Comparator must
	 * accept SeniorBattleRecord objects.
	 */
	public SeniorBattleRecord[] getSeniorBattles(StageType stageType, Comparator comparator) {
		List<Record> records = getRecords();
		List<SeniorBattleRecord> results = new ArrayList<SeniorBattleRecord>();
		for (Record row : records) {
			SeniorBattleRecord record = (SeniorBattleRecord) row;
			if (record.getStageType() == stageType.getValue()) {
				results.add(record);
			}
		}
		if (comparator != null) {
			Collections.sort(results, comparator);
		}
		return results.toArray(new SeniorBattleRecord[0]);
	}

	public int getNpcPackage(int level) {
		return getSeniorBattle(level).getNpcPackage();
	}

	public int getStageType(int level) {
		return getSeniorBattle(level).getStageType();
	}

	public int getBackground(int level) {
		return getSeniorBattle(level).getBackground();
	}

	public int getIslandId(int level) {
		return getSeniorBattle(level).getIslandId();
	}

	/**
	 * Adds a gem type when its flag is 0, in the order wood, fire, water, light, dark, heart,
	 * which differs from the column order; e.g. wood 0, water 1, fire 0 and the rest 1 give [wood,
	 * fire], and all flags nonzero give an empty array.
	 */
	public GemType[] getAttributes(int level) {
		List<GemType> list = new ArrayList<GemType>();
		SeniorBattleRecord record = getSeniorBattle(level);
		if (record.getWoodFlag() == 0) {
			list.add(GemType.wood);
		}
		if (record.getFireFlag() == 0) {
			list.add(GemType.fire);
		}
		if (record.getWaterFlag() == 0) {
			list.add(GemType.water);
		}
		if (record.getLightFlag() == 0) {
			list.add(GemType.light);
		}
		if (record.getDarkFlag() == 0) {
			list.add(GemType.dark);
		}
		if (record.getHeartFlag() == 0) {
			list.add(GemType.heart);
		}
		GemType[] results = list.toArray(new GemType[0]);
		return results;
	}

	/**
	 * Takes the first row with this level; later rows with the same level are never returned.
	 */
	public SeniorBattleRecord getSeniorBattle(int level) {
		SeniorBattleRecord record = (SeniorBattleRecord) findFirst(levelColumn, String
				.valueOf(level));
		if (record == null) {
			throw new RuntimeException("Can NOT find battle senior record for level " + (level));
		}
		return record;
	}

}
