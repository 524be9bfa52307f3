/*
 * Keys under which FigureTemplate stores a figure's table values in its IntegerMap.
 */
package com.cyvelix.pirate.figure;

public enum Attribute {
	
	atk,
	hp,
	recover,
	ability,
	max_level,
	level_up_type,
	star,
	original_level,

	 hp_grouth,
	 atk_grouth,
	 recover_grouth,
	 
	 chief_skill,
	 common_skill,
	 
	 def,
	 atk_cd,
	 
	 rewardType;

}
