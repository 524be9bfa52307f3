/*
 * Extends the base card with a level column: the current level, the maximum-level label and, below
 * maximum level, the remaining experience and a SplitView bar. Each row's y is the previous y plus
 * that row's i_() plus rowGap. The constructor takes a Figure, and that is what lets the inherited
 * CardItem field be cast to Figure.
 */
package com.cyvelix.pirate.panel.wanted;

import org.anddev.andengine.ext.SplitView;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;

import org.anddev.andengine.d.g.b;

public class ExpFigureInfoPanel extends FigureInfoPanel {

	public ExpFigureInfoPanel(Figure figure) {
		super(figure);
		layoutTexts();
	}

	private void layoutTexts() {
		float current = contentY;

		b levelText = createText(getLevelText());
		levelText.e(contentX, current);
		d(levelText);

		current += levelText.i_() + rowGap;

		b levelLabelText = createText(getLevelLabel());
		levelLabelText.e(contentX, current);
		d(levelLabelText);

		current += levelLabelText.i_() + rowGap;

		// the experience bar is only shown below the maximum level
		if (((Figure) figure).getLevel() != ((Figure) figure).getMaxLevel()) {

			b expText = createText(getExpText());
			expText.e(contentX, current);
			d(expText);

			current += expText.i_() + rowGap;

			SplitView expBar = new SplitView(GrandLineApplication.getTextureRegion("combine_exp_bar_bg.png"),
					GrandLineApplication.getTextureRegion("combine_exp_bar.png"));
			// The float cast avoids long division: with 30 of 120 experience the ratio is 0.25
			// instead of 0.
			expBar.setSplitRatio((float) getCurrentExp() / getMaxExp());
			expBar.e(400, current);
			d(expBar);
		}
	}

	private String getLevelText() {
		StringBuilder builder = new StringBuilder();

		builder.append("Lv").append(getString7(2131099729)).append(((Figure) figure).getLevel());

		return builder.toString();
	}

	private String getExpText() {
		StringBuilder builder = new StringBuilder();
		builder.append(getString7(2131099817)).append(getString7(2131099729))
				.append(getMaxExp() - getCurrentExp());
		return builder.toString();
	}

	private long getCurrentExp() {
		return ((Figure) figure).getExp();
	}

	private long getMaxExp() {
		return ((Figure) figure).getNextLevelExp();
	}
}
