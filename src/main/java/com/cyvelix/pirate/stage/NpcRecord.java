/*
 * Typed getters for one NPC package row: NPC id and item drop id as longs, level and position as
 * ints, from NpcPackageTable columns 1 to 4.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class NpcRecord extends Record {

	public long getNpcId() {
		return getLongOrDefault(NpcPackageTable.npcIdColumn);
	}

	public long getItemDropId() {
		return getLongOrDefault(NpcPackageTable.itemDropIdColumn);
	}

	public int getLevel() {
		return getIntOrDefault(NpcPackageTable.levelColumn);
	}

	public int getPosition() {
		return getIntOrDefault(NpcPackageTable.positionColumn);
	}
}
