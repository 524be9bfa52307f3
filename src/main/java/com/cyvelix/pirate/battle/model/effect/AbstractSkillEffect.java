/*
 * Base for effects that act on selected targets: the selector is built once from the target type
 * and parameter, getTargets delegates to it, and subclasses supply apply.
 */
package com.cyvelix.pirate.battle.model.effect;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.model.SkillEffect;
import com.cyvelix.pirate.battle.model.SkillTarget;
import com.cyvelix.pirate.battle.model.SkillTargetSelector;
import com.cyvelix.pirate.skilltarget.TargetSelectorFactory;

public abstract class AbstractSkillEffect implements SkillEffect {

	private final SkillTargetSelector selector;
	
	public AbstractSkillEffect(int targetType,long param0){
		this.selector = TargetSelectorFactory.create(targetType, param0);
	}
	
	public SkillTarget[] getTargets(GemInfo gem,BattleManager handler) {
		return selector.selectTargets(handler,gem);
	}

}
