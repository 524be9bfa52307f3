/*
 * Info panel whose level comes from LevelledStats.getLevel, read through a cast of the stored
 * figure.
 */
package com.cyvelix.pirate.ui.figure;

import com.cyvelix.pirate.hero.stats.LevelledStats;

public class FirstFigureInfoPanel extends FigureInfoPanel {

	public FirstFigureInfoPanel(LevelledStats figure) {
		super(figure);
	}

	@Override
	protected int getLevel() {
		return ((LevelledStats) this.getFigure()).getLevel();
	}
}
