package com.cyvelix.pirate.battle.model.effect;

import com.cyvelix.pirate.battle.model.SkillEffect;

public class SkillEffectFactory {

	/**
	 * 创建一个技能效果.
	 * @param targetType 技能目标类型
	 * @param param0
	 * @param effectType 技能效果类型
	 * @param p1
	 * @param p2
	 * @param p3
	 * @return
	 */
	public static SkillEffect create(int targetType,long param0,int effectType,int p1,int p2,int p3) {
		// An unknown type throws, which aborts building the whole Skill. p3 is read only by attack
		// effects.
		if(effectType==1){//攻击类效果
			return new AttackEffect(targetType,param0,p1,p2,p3);
		}else if(effectType==2){//恢复类效果
			return new RecoverHPEffect(targetType,param0,p1,p2);
		}else if(effectType==3){//释放BUFF效果.
			return new ReleaseBuffEffect(targetType,param0,p1);
		}else if(effectType==4){//移除BUFF效果
			return new RemoveBuffEffect(targetType,param0,p1,p2);
		}else if(effectType==5){//延长移动时间（仅对自身起效）
			// Types 5 to 7 ignore the target arguments and apply once per use with no target.
			return new ExtendGemMovingTimeEffect(p1);
		}else if(effectType==6){//停止宝珠消除(仅对自身起效)
			return new NotTriggerGemPoppingEffect(p1);
		}else if(effectType==7){//宝珠变换(仅对自身起效)
			return new GemChangingEffect(p1,p2);
		}else{
			throw new RuntimeException("技能效果类型错误！ " + effectType);
		}
	}

}
