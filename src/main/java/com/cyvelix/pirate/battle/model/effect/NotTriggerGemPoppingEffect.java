/*
 * Passes its configured value unchanged to the battle timer's setRate. It selects no targets, so
 * Skill.use calls apply once with null, which is ignored.
 */
package com.cyvelix.pirate.battle.model.effect;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.pirate.battle.model.SkillEffect;
import com.cyvelix.pirate.battle.model.SkillTarget;

import org.anddev.andengine.ext.DebugLog;

/**
 * 宝珠不消除.
 */
public class NotTriggerGemPoppingEffect implements SkillEffect{

	private final int seconds;
	
	NotTriggerGemPoppingEffect(int param1) {
		// Stored exactly as read from the effect row, with no offset, unlike the five added by the
		// moving-time effect.
		seconds = param1;
	}

	public SkillTarget[] getTargets(GemInfo gem,BattleManager battleHandler) {
		return null;
	}

	public void apply(BattleManager battleHandler, GemInfo gem, SkillTarget target, Skill skill) {
		if(DebugLog.enabled) DebugLog.debug("NotTriggerGemPoppingEffect", "applay Not trigger gem popping effect! mSeconds = " + seconds);
		battleHandler.getTimer().setRate(seconds);
	}

}
