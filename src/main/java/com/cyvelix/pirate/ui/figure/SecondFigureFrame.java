/*
 * FigureFrame for StatsAdapter with fixed textures figure_frame_2.png and base_figure_font.png;
 * its button area arguments differ from FirstFigureFrame only in the first value, 244 instead of
 * 25.
 */
package com.cyvelix.pirate.ui.figure;

import com.cyvelix.pirate.hero.stats.HeroStats;
import com.cyvelix.pirate.hero.stats.StatsAdapter;

public class SecondFigureFrame extends FigureFrame {

	public SecondFigureFrame(StatsAdapter figure) {
		super(figure, "figure_frame_2.png", "base_figure_font.png");
	}

	@Override
	protected FigureInfoPanel createInfoPanel(HeroStats figure) {
		return new SecondFigureInfoPanel((StatsAdapter) figure);
	}

	@Override
	protected org.anddev.andengine.d.c.b createButtonArea() {
		return new org.anddev.andengine.d.c.b(244, 15, 134, 44);
	}
}
