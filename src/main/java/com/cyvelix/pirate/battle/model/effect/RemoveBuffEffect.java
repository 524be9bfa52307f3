/*
 * Removes buffs from each selected target in one of three ways chosen by mode: by id, by type, or
 * by clearing all positive or all negative buffs.
 */
package com.cyvelix.pirate.battle.model.effect;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.pirate.battle.model.SkillTarget;

import org.anddev.andengine.ext.DebugLog;

/**
 * 移除Buff效果.
 */
public class RemoveBuffEffect extends AbstractSkillEffect{

	private final long buffType;
	private final int mode;
	
	/**
	 * 构造一个移除BUFF的技能效果.
	 * @param burstType
	 * @param param1
	 * @param param2
	 * @param param3
	 */
	RemoveBuffEffect(int burstType,long param1,int param2,long param3){
		super(burstType,param1);
		this.mode=param2;
		this.buffType = param3;
	}

	public void apply(BattleManager battleHandler, GemInfo gem, SkillTarget target, Skill skill) {
		// A null target returns before the mode is checked, so an invalid mode only throws once a
		// target exists.
		if(target==null){
			if(DebugLog.enabled) DebugLog.debug("RemoveBuffEffect", "No skill target.Skip this removebuf effect!");
		}else{
			if(mode==1){
				target.removeBuffById(buffType);
			}else if(mode==2){
				target.removeBuffByType(buffType);
			}else if(mode==3){
				// In mode 3, a value of 2 clears positive buffs and 1 clears negative ones; any
				// other value throws.
				if(buffType==2){
					target.clearPositiveBuffs();
				}else if(buffType==1){
					target.clearNegativeBuffs();
				}else{
					throw new RuntimeException("param2 is not correct! param2 = "+buffType);
				}
			}else{
				throw new RuntimeException("param1 is not correct! param1 = " + mode);
			}
		}
	}

}
