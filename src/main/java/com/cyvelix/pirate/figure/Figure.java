/*
 * Combines a figure's per-instance data (level, exp, growth values, mark flag), held in a
 * MarkedFigure, with fixed table data from a FigureTemplate built from the same figure id. Hp, atk
 * and recover come from IndexUtil, which is given the template base, the instance growth, the
 * current level and the original level. Other values read the template on each call, while the
 * element is cached once in the constructor. setLevel, setExp, equipBoost and clearBoost write
 * through to the same MarkedFigure that getData returns, so holders of that object see the
 * changes.
 */
package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.battle.Element;

public class Figure implements CardItem {

	private final int index;

	protected final MarkedFigure data;

	protected final FigureTemplate template;

	private final Element element;

	/**
	 * The index is stored as given; BasicFigure and NamedFigure both pass -1.
	 */
	Figure(final int index, final MarkedFigure markedFigure) {
		this.index = index;
		this.data = markedFigure;
		template = new FigureTemplate(markedFigure.getFigureId());

		element = template.getElement();
	}

	public int getRewardType() {
		return template.getAttribute(Attribute.rewardType);
	}

	public int getLevelUpType() {
		return template.getAttribute(Attribute.level_up_type);
	}

	public int getLevel() {
		return data.getLevel();
	}

	public long getExp() {
		return data.getExp();
	}

	public long getNextLevelExp() {
		return template.getNextLevelExp(getLevel());
	}

	/**
	 * This is exact equality, so a level above the template maximum reports false.
	 */
	public boolean isMaxLevel()
	{
		return getLevel() == getMaxLevel();
	}

	@Override
	public long getFigureId() {
		return data.getFigureId();
	}

	void setLevel(int level) {
		data.setLevel(level);
	}

	void setExp(long exp) {
		data.setExp(exp);
	}

	@Override
	public String getName() {
		return template.getName();
	}

	@Override
	public int getHp() {
		return IndexUtil.computeIndex(template.getAttribute(Attribute.hp), data.getHpGrowth(), data.getLevel(),getOriginalLevel());
	}

	@Override
	public int getAtk() {
		return IndexUtil.computeOffset(template.getAttribute(Attribute.atk), data.getAtkGrowth(), data.getLevel(),getOriginalLevel());
	}

	@Override
	public int getRecover() {
		return IndexUtil.computeCell(template.getAttribute(Attribute.recover), data.getRecoverGrowth(), data.getLevel(),getOriginalLevel());
	}

	@Override
	public int getMaxLevel() {
		return template.getAttribute(Attribute.max_level);
	}

	@Override
	public int getAbility() {
		return template.getAttribute(Attribute.ability);
	}

	@Override
	public int getStar() {
		return template.getAttribute(Attribute.star);
	}

	@Override
	public Element getElement() {
		return element;
	}

	@Override
	public SkillInfo getChiefSkill() {
		return template.getChiefSkill();
	}

	@Override
	public SkillInfo getCommonSkill() {
		return template.getCommonSkill();
	}

	@Override
	public String getRewardName()
	{
		return template.getRewardName();
	}

	void equipBoost() {
		data.mark();
	}

	void clearBoost() {
		data.unmark();
	}

	public boolean isReady() {
    	return data.isMarked();
    }
	
	public int getIndex(){
		return index;
	}
	
	/**
	 * Star counts 100 and each level past 1 counts 10: star 3 at level 5 gives 300 + 40 = 340.
	 */
	public long getPower(){
		return getStar()*100 + (getLevel()-1)*10;
	}
	
	/**
	 * Only stars 1 to 5 have a price; any other star, such as 0 or 6, throws a RuntimeException.
	 */
	public int getReincarnateGold(){
		
		int ryo = 0;
		switch (getStar()) {
		case 1:
			ryo=2000;
			break;
		case 2:
			ryo=3000;
			break;
		case 3:
			ryo=100000;
			break;
		case 4:
			ryo=300000;
			break;
		case 5:
			ryo=1000000;
			break;

		default:
			throw new RuntimeException("getReincarnateGold error !!! star is "+getStar());
		}
		
		return ryo;
	}
	
	public MarkedFigure getData(){
		return data;
	}
	
	public int getOriginalLevel(){
		return template.getAttribute(Attribute.original_level);
	}
	
	public long getTemplateId(){
		return template.getTemplateId();
	}
	
	public FigureTemplate getTemplate()
	{
		return template;
	}
}
