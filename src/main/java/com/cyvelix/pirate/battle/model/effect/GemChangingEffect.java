/*
 * Asks the battle timer to swap one gem type for another, then plays a sound once. Both types are
 * fixed at construction from table codes, and no targets are selected, so apply runs once per use.
 */
package com.cyvelix.pirate.battle.model.effect;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.GemType;
import com.cyvelix.pirate.battle.model.Skill;
import com.cyvelix.pirate.battle.model.SkillEffect;
import com.cyvelix.pirate.battle.model.SkillTarget;

import org.anddev.andengine.ext.DebugLog;

/**
 * 宝珠变化(使某一种颜色的宝珠，变成另一种宝珠).
 */
public class GemChangingEffect implements SkillEffect{

	private final GemType fromGem;
	
	private final GemType toGem;
	
	GemChangingEffect(int param1,int param2){
		// An unrecognised code throws here, so a bad table row fails when the skill is built, not
		// when it is used.
		fromGem = codeToGem(param1);
		toGem = codeToGem(param2);
	}
	/**
	 * Codes 1 to 6 map to wood, water, fire, light, dark and heart; any other code throws a
	 * RuntimeException.
	 */
	public static GemType codeToGem(int code){
		GemType gem;
		if(code==1){
			gem = GemType.wood;
		}else if(code==2){
			gem = GemType.water;
		}else if(code==3){
			gem = GemType.fire;
		}else if(code==4){
			gem = GemType.light;
		}else if(code==5){
			gem = GemType.dark;
		}else if(code==6){
			gem = GemType.heart;
		}else{
			throw new RuntimeException("code not recognized! code is " + code);
		}
	
		return gem;
	}
	public SkillTarget[] getTargets(GemInfo gem,BattleManager battleHandler) {
		return null;
	}

	public void apply(BattleManager battleHandler, GemInfo gem, SkillTarget target, Skill skill) {
		if(DebugLog.enabled) DebugLog.debug("GemChangingEffect", "applay skill effect!change gem from "+ fromGem + " to " + toGem);
		battleHandler.getTimer().swapGemTypes(fromGem,toGem);
		//sound
		GrandLineApplication.getInstance().getResourceManager().playSoundOnce("skill_avail.ogg");
	}

}
