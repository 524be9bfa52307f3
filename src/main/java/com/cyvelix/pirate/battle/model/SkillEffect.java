/*
 * One step of a skill: Skill.use calls getTargets, then apply once per target, or once with null.
 */
package com.cyvelix.pirate.battle.model;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;

public interface SkillEffect {

	void apply(BattleManager battleHandler,GemInfo gem,SkillTarget target, Skill skill);
	
	SkillTarget[] getTargets(GemInfo gem,BattleManager battleHandler);
	
}
