/*
 * Info panel whose level comes from StatsAdapter.getLevel, read through a cast of the stored
 * figure.
 */
package com.cyvelix.pirate.ui.figure;

import com.cyvelix.pirate.hero.stats.StatsAdapter;

public class SecondFigureInfoPanel extends FigureInfoPanel {

	public SecondFigureInfoPanel(StatsAdapter figure) {
		super(figure);
	}

	@Override
	protected int getLevel() {
		return ((StatsAdapter) this.getFigure()).getLevel();
	}
}
