package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.stage.SkillRecord;

public final class SkillInfo {
	
	private final long skillId;
	private final String name;
	private final String description;
	private final int value;
	
	SkillInfo(long skillId) {
		this.skillId = skillId;
		
		final SkillRecord skillRecord = GrandLineApplication.getInstance().getTableFacade().skillTable.getRecord(skillId);
				
		this.name = skillRecord.getName();
		this.description = skillRecord.getDescription();
		// value holds the record's cost.
		this.value = skillRecord.getCost();
	}
	
	/**
	 * Ids of 0 or less give null without a lookup, so callers must handle null skills.
	 */
	public static SkillInfo create(long skillId){
		
		if(skillId<=0)
			return null;
		
		return new SkillInfo(skillId);
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public int getValue() {
		return value;
	}	
}
