package com.cyvelix.pirate.battle.model;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.battle.GemInfo;

/**
 * 技能的目标.
 * 
 */
public interface SkillTarget {
	
	/**
	 * 角色伤害类型
	 * @return
	 */
	Element getAdType();

	/**
	 * Percent-of-attack effects read this value and truncate the result. For example, value 50 on
	 * attack 200 gives 100.
	 */
	int getAttack();

	int getDefense();

	/**
	 * 获取最大的HP值
	 * @return
	 */
	int getMaxHp();

	/**
	 * 攻击此实体的技能对象
	 * @param battleManager
	 * @param gem
	 * @param elemenet
	 * @param baseharm
	 * @param skill
	 */
	void attack(BattleManager battleManager, GemInfo gem,Element elemenet,int baseharm, Skill skill);

	/**
	 * 恢复此实体的HP
	 * @param handler
	 * @param gem
	 * @param baseHp
	 * @param skill
	 */
	void recoverHp(BattleManager handler, GemInfo gem, int baseHp, Skill skill);

	/**
	 * 移除指定id的BUFF
	 * @param buffId
	 */
	void removeBuffById(long buffId);

	/**
	 * 移除指定类型的BUFF
	 * @param buffType
	 */
	void removeBuffByType(long buffType);

	/**
	 * 清除所有的正面效果
	 */
	void clearPositiveBuffs();

	/**
	 * 清除所有的负面效果
	 */
	void clearNegativeBuffs();

	/**
	 * 添加BUFF
	 * @param buffId
	 * @param gem
	 */
	void addBuff(long buffId, GemInfo gem);

}
