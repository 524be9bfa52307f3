package com.cyvelix.pirate.battle.model;

import com.cyvelix.pirate.battle.BattleManager;

/**
 * 技能状态.
 * 
 */
public abstract class SkillState {

	/**
	 * 判断技能是否可用
	 * @return 可以使用即返回true
	 */
	public abstract boolean isReady();

	/**
	 * 判断技能是否可以使用
	 * @return 可以使用即返回true
	 */
	public abstract boolean canCast(BattleManager battleManager, int nComboCount, int nCriticalCount, int nWeightyCount);

	/**
	 * 重置技能状态
	 */
	protected abstract void reset();

	/**
	 * 返回技能的详细描述文字
	 * @return 技能详细描述
	 */
	public abstract String getDescription();
	
}
