/*
 * Computes a figure's current stats as its template's base values plus per-level growth times the
 * levels gained since the template's original level. The constructor copies level, exp and growth
 * rates into a private MarkedFigure, so addExp and levelUp change only that copy, and every getter
 * combines that copy with the template.
 */
package com.cyvelix.pirate.hero.stats;

import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.figure.Attribute;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureTemplate;
import com.cyvelix.pirate.figure.MarkedFigure;

/** * 随等级成长的属性 */
public class LevelledStats implements HeroStats {
	private final Figure source;
	private final MarkedFigure growth;
	private final FigureTemplate config;
	
	public LevelledStats(Figure source) {
		this.source = source;
		MarkedFigure origin = source.getData();
		this.growth = new MarkedFigure(source.getFigureId(), source.getLevel(),
				source.getExp(),
				origin.getHpGrowth(),
				origin.getAtkGrowth(),
				origin.getRecoverGrowth(), source.isReady()
				);
		this.config = source.getTemplate();
	}
	
	private int getGrowthLevels() {
		// Example: original level 1 and current level 5 give 4 growth levels; at the original
		// level this is 0, so getHp returns the base hp.
		return getLevel() - config.getAttribute(Attribute.original_level);
	}
	
	@Override
	public long getId() {
		return source.getFigureId();
	}

	public void addExp(long exp) {
		long old = getExp();
		exp += old;
		growth.setExp(exp);
	}

	@Override
	public Element getTemplate() {
		return source.getElement();
	}

	@Override
	public int getHp() {
		return config.getAttribute(Attribute.hp) + growth.getHpGrowth() * getGrowthLevels();
	}

	@Override
	public int getAtk() {
		return config.getAttribute(Attribute.atk) + growth.getAtkGrowth() * getGrowthLevels();
	}

	@Override
	public int getRecover() {
		return config.getAttribute(Attribute.recover) + growth.getRecoverGrowth() * getGrowthLevels();
	}

	@Override
	public int getMaxLevel() {
		return config.getAttribute(Attribute.max_level);
	}

	public int getLevel() {
		return growth.getLevel();
	}

	/** 当前经验 */
	public long getExp() {
		return growth.getExp();
	}

	/** 转到下一级，所需经验 */
	public long getExpToNextLevel() {
		// Returns 0 at or above the max level, so levelUp there subtracts nothing from exp.
		return getLevel() >= getMaxLevel()? 
					0 : config.getNextLevelExp(getLevel());
	}

	public boolean isMaxLevel() {
		return getLevel() == getMaxLevel();
	}
	
	public void levelUp() {
		// The required exp is read before the level changes, so the cost of the current level is
		// subtracted; the new level is then capped at the max.
		growth.setExp(growth.getExp() - getExpToNextLevel());
		
		int nextLevel = getLevel() + 1;
		if (nextLevel > getMaxLevel()) {
			nextLevel = getMaxLevel();
		}
		growth.setLevel(nextLevel);
	}
	
}
