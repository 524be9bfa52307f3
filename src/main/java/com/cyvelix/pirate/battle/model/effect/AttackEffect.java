/*
 * Deals damage to one target per apply call, computing a base harm from the mode and passing it,
 * with the element, to the target's attack.
 */
package com.cyvelix.pirate.battle.model.effect;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.pirate.battle.model.SkillTarget;

import org.anddev.andengine.ext.DebugLog;

public class AttackEffect extends AbstractSkillEffect {

	private final int mode;
	private final Element element;
	private final int value;
	
	AttackEffect(int targetType,long targetParam,int mode,int param2,int param3){
		super(targetType,targetParam);
		this.mode=mode;
		this.value = param3;
		this.element = Element.fromCode(param2);
	}

	public void apply(BattleManager battleHandler, GemInfo gem, SkillTarget target, Skill skill) {
		if(target==null){
			if(DebugLog.enabled) DebugLog.debug("AttackEffect", "No skill target.Skip this attack effect!");
		}else{
			int harm=0;
			// Mode 2 scales the target's own attack, so an attack of 200 and a value of 30 give
			// 60. A mode outside 1 to 4 leaves harm at 0, but the attack call still goes through.
			if(mode==1){//立减
				harm=value;
			}else if(mode==2){//%攻击力
				harm = (int) (target.getAttack()* value *0.01f);
			}else if(mode==3){//%角色攻击力
				harm = (int) (gem.getWeight()*value*0.01f);
			}else if(mode==4){//%生命上限
				harm = (int) (target.getMaxHp()*value*0.01f);
			}
			if(DebugLog.enabled) DebugLog.debug("AttackEffect", "apply skill effect " + this + " ,target is " + target + ",harm is " + harm);
			target.attack(battleHandler,gem,element,harm,skill);
		}
	}

}
