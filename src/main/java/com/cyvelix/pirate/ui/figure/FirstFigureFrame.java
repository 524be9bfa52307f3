/*
 * FigureFrame for LevelledStats, using figure_frame_0.png, a caller-chosen button texture and a
 * FirstFigureInfoPanel. createInfoPanel casts its HeroStats argument, so it only works with the
 * LevelledStats passed through the constructor.
 */
package com.cyvelix.pirate.ui.figure;

import com.cyvelix.pirate.hero.stats.HeroStats;
import com.cyvelix.pirate.hero.stats.LevelledStats;

public class FirstFigureFrame extends FigureFrame {

	public FirstFigureFrame(LevelledStats figure, String uiFontTextureRegionName) {
		super(figure, "figure_frame_0.png", uiFontTextureRegionName);
	}

	@Override
	protected FigureInfoPanel createInfoPanel(HeroStats figure) {
		return new FirstFigureInfoPanel((LevelledStats) figure);
	}

	@Override
	protected org.anddev.andengine.d.c.b createButtonArea() {
		return new org.anddev.andengine.d.c.b(25, 15, 134, 44);
	}
}
