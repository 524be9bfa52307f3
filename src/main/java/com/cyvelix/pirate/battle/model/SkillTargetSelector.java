/*
 * Chooses the targets an effect acts on, given the battle and the acting gem.
 */
package com.cyvelix.pirate.battle.model;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;

/**
 * Important component of skill.
 * 
 */
public interface SkillTargetSelector {

	SkillTarget[] selectTargets(BattleManager battleHandler,GemInfo gem);

}
