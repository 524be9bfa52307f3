/*
 * Typed getters for one senior battle row, reading SeniorBattleTable columns through
 * getIntOrDefault and getString; getRank supplies the Ranked view. The six gem flag getters return
 * raw values, and SeniorBattleTable.getAttributes counts a flag of 0 as including that gem type.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.pirate.level.Ranked;

public class SeniorBattleRecord extends Record implements Ranked {

	public int getLevel() {
		return getIntOrDefault(SeniorBattleTable.levelColumn);
	}

	public int getNpcPackage() {
		return getIntOrDefault(SeniorBattleTable.npcPackageColumn);
	}

	public int getStageType() {
		return getIntOrDefault(SeniorBattleTable.stageTypeColumn);
	}

	public int getBackground() {
		return getIntOrDefault(SeniorBattleTable.backgroundColumn);
	}

	public int getIslandId() {
		return getIntOrDefault(SeniorBattleTable.islandColumn);
	}

	/**
	 * Any flag value other than 0 excludes the gem in getAttributes, so 1 and 2 behave the same.
	 */
	public int getWoodFlag() {
		return getIntOrDefault(SeniorBattleTable.woodColumn);
	}

	public int getFireFlag() {
		return getIntOrDefault(SeniorBattleTable.fireColumn);
	}

	public int getWaterFlag() {
		return getIntOrDefault(SeniorBattleTable.waterColumn);
	}

	public int getLightFlag() {
		return getIntOrDefault(SeniorBattleTable.lightColumn);
	}

	public int getDarkFlag() {
		return getIntOrDefault(SeniorBattleTable.darkColumn);
	}

	public int getHeartFlag() {
		return getIntOrDefault(SeniorBattleTable.heartColumn);
	}

	@Override
	public int getRank() {
		return getIntOrDefault(SeniorBattleTable.rankColumn);
	}

	public String getName() {
		return getString(SeniorBattleTable.nameColumn);
	}

}
