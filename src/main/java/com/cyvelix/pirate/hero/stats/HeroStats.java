package com.cyvelix.pirate.hero.stats;

import com.cyvelix.pirate.battle.Element;

/**
 * Implemented by StatsAdapter, which forwards fixed values, and LevelledStats, which grows values
 * with level.
 */
public interface HeroStats {
	/** 唯一标识 */
	long getId();
	
	/** 属性来源 */
	Element getTemplate();
	
	/** 生命 */
	int getHp();

	/** 攻击 */
	int getAtk();
	
	/** 恢复 */
	int getRecover();
	
	/** 最高等级 */
	int getMaxLevel();
}
