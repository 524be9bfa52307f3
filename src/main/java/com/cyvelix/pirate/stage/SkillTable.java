/*
 * Skill table keyed by the skill id in column 0. findSkills returns every row with that id and
 * throws RuntimeException when none match. getSkill returns the first of those rows as a
 * SkillRecord.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;

public class SkillTable extends Table {
	private static final int idColumn;
	static final int nameColumn;
	static final int descriptionColumn;
	private static final int unusedColumn;
	static final int costColumn;
	static final int rangeColumn;
	static final int powerColumn;
	static final int cooldownColumn;
	static final int durationColumn;
	static final int targetColumn;
	static final int levelRequiredColumn;
	static final int starRequiredColumn;
	static final int slotColumn;
	private static int idCounter = 0;
	
	static {
		idColumn = idCounter++;
		nameColumn = idCounter++;
		descriptionColumn = idCounter++;
		// The unused column still consumes index 3, which places costColumn at 4. Dropping this
		// line would shift every later skill field one column left.
		unusedColumn = idCounter++;
		costColumn = idCounter++;
		rangeColumn = idCounter++;
		powerColumn = idCounter++;
		cooldownColumn = idCounter++;
		durationColumn = idCounter++;
		targetColumn = idCounter++;
		levelRequiredColumn = idCounter++;
		starRequiredColumn = idCounter++;
		slotColumn = idCounter++;
	}
	
	public SkillRecord getSkill(long skillId) {
		Record[] records = findSkills(skillId);
		return (SkillRecord) records[0];
	}
	
	public Record[] findSkills(long skillId) {
		// Column 0 is the index the static block gives idColumn first.
		Record[] records = findAll(0, String.valueOf(skillId));
		if(records.length <= 0) {
			throw new RuntimeException("Can not find skill by id " + skillId);
		}
		return records;
	}
}
