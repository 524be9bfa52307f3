/*
 * Creates a fresh FigureStatus for a figure id. The level comes from the table's getNextFigureId
 * cast to int, exp starts at 0, and each growth value is the table's max column scaled by a random
 * spread.
 */
package com.cyvelix.pirate.figure;

import com.cyvelix.b.util.RandomUtil;
import com.cyvelix.pirate.stage.FigureTable;

public class StatCalculator {

	private static final StatCalculator instance = new StatCalculator();

	public static StatCalculator getInstance() {
		return instance;
	}

	private int getLevel(final FigureTable template, final long figureId) {
		return (int) template.getNextFigureId(figureId);
	}
	
	private int getHpGrowth(final FigureTable template, final long figureId) {
		 int baseHpGrowth = template.getMaxHp(figureId);
		return scaleStat(template, figureId, baseHpGrowth);
	}
	
	private int getAtkGrowth(final FigureTable template, final long figureId) {
		 int baseAtkGrowth = template.getMaxAttack(figureId);
		return scaleStat(template, figureId, baseAtkGrowth);
	}

	private int getRecoverGrowth(final FigureTable template, final long figureId) {
		 int baseRecoverGrowth = template.getMaxRecovery(figureId);
		return scaleStat(template, figureId, baseRecoverGrowth);
	}

	/**
	 * Passes base*(1-r) and base*(1+r) to RandomUtil.randomFloat and rounds the result; base 100
	 * with ratio 0.1 gives bounds 90 and 110, and each growth draws separately.
	 */
	private int scaleStat(final FigureTable template, final long figureId, final int baseStat) {
		
		float growthRatio = getGrowthRatio(template, figureId);
		
		return Math.round(RandomUtil.randomFloat(baseStat * (1 - growthRatio), baseStat * (1 + growthRatio)));
	}

	/**
	 * The ratio is the table's float value for the figure, read again on each call.
	 */
	private float getGrowthRatio(final FigureTable template, final long figureId) {
		return template.getFloatValue(figureId);
	}

	public FigureStatus createFigureStatus(final FigureTable figureTable,
			final long figureId) {
		return new FigureStatus(figureId, getLevel(figureTable, figureId), 0,
				getHpGrowth(figureTable, figureId), getAtkGrowth(figureTable, figureId),
				getRecoverGrowth(figureTable, figureId));
	}
	
	
}
