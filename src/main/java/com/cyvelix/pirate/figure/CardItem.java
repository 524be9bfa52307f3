package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.battle.Element;

/**
 * A card's shown values: an owned Figure or a template-only FigureInfo.
 */
public interface CardItem {

	long getFigureId();

	String getName();

	int getHp();

	int getAtk();

	int getRecover();

	int getMaxLevel();

	int getAbility();

	int getStar();

	Element getElement();

	SkillInfo getChiefSkill();

	SkillInfo getCommonSkill();

	String getRewardName();
}
