/*
 * Heals one target per apply call by a base amount computed from the mode, which is handed to the
 * target's recoverHp.
 */
package com.cyvelix.pirate.battle.model.effect;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.pirate.battle.model.SkillTarget;

import org.anddev.andengine.ext.DebugLog;

/**
 * 恢复指定目标HP.
 */
public class RecoverHPEffect extends AbstractSkillEffect{

	private final int mode;
	private final int value;
	
	/**
	 * 
	 * @param burstType
	 * @param param1 恢复对象
	 * @param param2 恢复模式
	 * @param param3 恢复参数
	 * 
	 */
	public RecoverHPEffect(int burstType,long param1,int param2,int param3){
		super(burstType,param1);
		this.mode=param2;
		this.value = param3;
	}

	public void apply(BattleManager battleHandler, GemInfo gem, SkillTarget target, Skill skill) {
		int baseHp=0;
		// Mode 4 with a max HP of 1000 and a value of 25 gives 250; mode 3 uses the acting gem's
		// weight instead of the target's stats. An unknown mode gives 0.
		if(mode==1){
			baseHp = value;
		}else if(mode==2 && target!=null){//%攻击力
			baseHp = (int)(target.getAttack()*value*0.01);
		}else if(mode==3){//%角色攻击力
			baseHp = (int)(gem.getWeight()*value*0.01);
		}else if(mode==4 && target!=null){//%生命上限
			baseHp = (int)(target.getMaxHp()*value*0.01);
		}
		if(DebugLog.enabled) DebugLog.debug("RecoverHPEffect", "apply hp recover effect !Restore " + baseHp + " hp to " + target);
		// A null target only logs an error, because modes 1 and 3 can compute an amount without
		// one, yet there is nobody to heal.
		if(target==null){
			DebugLog.error("RecoverHPEffect", "target is NULL! Can NOT apply this effect!");
			return;
		}else{
			target.recoverHp(battleHandler,gem,baseHp,skill);
		}
	}

}
