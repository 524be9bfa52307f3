/*
 * Creates skills, returning null for any id of zero or below.
 */
package com.cyvelix.pirate.battle.model;

public class SkillFactory{

	/**
	 * 创建一个技能实例.
	 */
	public static final Skill create(long skillId) {
		if(skillId<=0) return null;
		Skill skill = new Skill(skillId);
		return skill;
	}

}
