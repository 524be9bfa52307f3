/*
 * Typed getters over one fight row, each reading a FightTable column through getIntOrDefault;
 * getBossItem instead calls getInt with -1 as the fallback.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class FightRecord extends Record {

	public int getNpcPackage() {
		return getIntOrDefault(FightTable.npcPackageColumn);
	}

	public int getBackground() {
		return getIntOrDefault(FightTable.backgroundColumn);
	}

	public int getMusic() {
		return getIntOrDefault(FightTable.musicColumn);
	}

	public int getDrop() {
		return getIntOrDefault(FightTable.dropColumn);
	}

	public int getBuff() {
		return getIntOrDefault(FightTable.buffColumn);
	}

	public int getInvincible() {
		return getIntOrDefault(FightTable.invincibleColumn);
	}

	public int getBossItem() {
		return getInt(FightTable.bossItemColumn, -1);
	}
}
