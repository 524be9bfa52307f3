/*
 * Typed view of a skill row. Name and description are strings and duration is a long. Cost, range,
 * power, cooldown, target, required level, required star and slot are ints. All are read at the
 * column indices SkillTable assigns.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class SkillRecord extends Record {
	public String getName() {
		return getString(SkillTable.nameColumn);
	}
	
	public String getDescription() {
		return getString(SkillTable.descriptionColumn);
	}
	
	public int getCost() {
		return getIntOrDefault(SkillTable.costColumn);
	}

	public int getRange() {
		return getIntOrDefault(SkillTable.rangeColumn);
	}
	
	public int getPower() {
		return getIntOrDefault(SkillTable.powerColumn);
	}
	
	public int getCooldown() {
		return getIntOrDefault(SkillTable.cooldownColumn);
	}
	
	public long getDuration() {
		return getLongOrDefault(SkillTable.durationColumn);
	}
	
	public int getTarget() {
		return getIntOrDefault(SkillTable.targetColumn);
	}
	
	public int getLevelRequired() {
		return getIntOrDefault(SkillTable.levelRequiredColumn);
	}
	
	public int getStarRequired() {
		return getIntOrDefault(SkillTable.starRequiredColumn);
	}
	
	public int getSlot() {
		return getIntOrDefault(SkillTable.slotColumn);
	}
}
