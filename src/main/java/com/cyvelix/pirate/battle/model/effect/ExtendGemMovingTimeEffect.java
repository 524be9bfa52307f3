/*
 * Sets the battle timer's speed to five plus the configured amount. It selects no targets, so
 * Skill.use calls apply once with null, and the target argument is ignored.
 */
package com.cyvelix.pirate.battle.model.effect;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.pirate.battle.model.SkillEffect;
import com.cyvelix.pirate.battle.model.SkillTarget;

import org.anddev.andengine.ext.DebugLog;

/**
 * 宝珠移动时间延长.
 */
public class ExtendGemMovingTimeEffect implements SkillEffect{

	private final float seconds;
	
	/**
	 * 
	 * @param param1 移动时间增加
	 */
	ExtendGemMovingTimeEffect(int param1){
		// Example: a param1 of 3 gives 8.
		seconds = 5+param1;
	}

	public SkillTarget[] getTargets(GemInfo gem,BattleManager battleHandler) {
		return null;
	}

	public void apply(BattleManager battleHandler, GemInfo gem, SkillTarget target, Skill skill) {
		if(DebugLog.enabled) DebugLog.debug("ExtendGemMovingTime", "apply skill effect ! Extends gem moving time " + seconds);
		battleHandler.getTimer().setSpeed(seconds);
	}

}
