/*
 * Adds a buff to each selected target, passing the stored value as the buff id together with the
 * acting gem; a null target is logged and nothing else happens.
 */
package com.cyvelix.pirate.battle.model.effect;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.pirate.battle.model.SkillTarget;

import org.anddev.andengine.ext.DebugLog;

/**
 * 释放Buff效果.
 */
public class ReleaseBuffEffect extends AbstractSkillEffect{

	private final long buffType;

	ReleaseBuffEffect(int selectType,long selectParam,long param1){
		super(selectType,selectParam);
		// The table's first effect parameter, used as the id passed to addBuff.
		this.buffType = param1;
	}

	public void apply(BattleManager battleHandler, GemInfo gem, SkillTarget target, Skill skill) {
		if(DebugLog.enabled) DebugLog.debug("ReleaseBuffEffect", "release buff " + buffType + " to target " + target);
		if(target!=null){
			target.addBuff(buffType,gem);
		}else{
			DebugLog.debug("ReleaseBuffEffect", "no target . So no buff effect!");
		}
	}

}
