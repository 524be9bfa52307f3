package com.cyvelix.pirate.battle.model.buff;

/**
 * 表示实体的BUFF信息.
 * 
 */
public interface BuffStats {

	/**
	 * 获得固定攻击值提升（数值）
	 * @return
	 */
	int getFlatAttack();

	/**
	 * 获得攻击力提升（百分比）
	 * @return
	 */
	float getPercentAttack();

	/**
	 * 获得会心一击提升（百分比）
	 * @return
	 */
	float getCritRate();
	
	float getDodgeRate();

	/**
	 * 角色正在封印
	 * @return
	 */
	boolean isSealed();
	
	/**
	 * CompositeBuff sums the rates of its buffs and reports a flag if any buff sets it.
	 */
	boolean isImmobilized();
}
