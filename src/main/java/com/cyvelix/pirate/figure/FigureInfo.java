/*
 * Presents a figure's card data straight from its FigureTemplate, with no instance state. Hp, atk
 * and recover return the template base values, not the level- and growth-based values that Figure
 * computes. It also exposes def and the original level, and toString lists name, hp, atk, recover
 * and max level on separate lines.
 */
package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.battle.Element;

public class FigureInfo implements CardItem{
	
	private final long figureId;
	
	private final FigureTemplate template;
	
	public FigureInfo(long figureId) {
		this.figureId = figureId;
		template = new FigureTemplate(figureId);
	}

	@Override
	public long getFigureId() {
		return figureId;
	}
	
	@Override
	public String getName() {
		return template.getName();
	}

	@Override
	public int getHp() {
		return template.getAttribute(Attribute.hp);
	}

	@Override
	public int getAtk() {
		return template.getAttribute(Attribute.atk);
	}

	@Override
	public int getRecover() {
		return template.getAttribute(Attribute.recover);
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
		return template.getElement();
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
	public String getRewardName() {
		return template.getRewardName();
	}
	
	public int getDef(){
		return template.getAttribute(Attribute.def);
	}
	
	public int getOriginalLevel(){
		return template.getAttribute(Attribute.original_level);
	}
	
	public FigureTemplate getTemplate()
	{
		return template;
	}
	
	
	/**
	 * Each line after the first begins with a space, and the atk label has no space before its
	 * number, e.g. " atk is120".
	 */
	@Override
	public String toString() {
		
		StringBuffer buffer = new StringBuffer();
		
		String endOfLine = "\n";
		
		 
		
		buffer.append("name is ").append(getName()).append(endOfLine).append(" hp is ").append(getHp())
		.append(endOfLine).append(" atk is").append(getAtk())
		.append(endOfLine).append(" recover is ").append(getRecover())
		.append(endOfLine).append(" max level is ").append(getMaxLevel());
		
		return buffer.toString();
	}
}
