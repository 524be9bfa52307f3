/*
 * Shows the inherited stats and skills plus a single label with the figure's maximum level, placed
 * at contentX, contentY after the base constructor returns.
 */
package com.cyvelix.pirate.panel.wanted;

import com.cyvelix.pirate.figure.FigureInfo;

import org.anddev.andengine.d.g.b;

public class BasicFigureInfoPanel extends FigureInfoPanel {

	public BasicFigureInfoPanel(FigureInfo figure) {
		super(figure);
		
		layoutTexts();
	}
	
	private void layoutTexts() {
		float current = contentY;

		b levelText = createText(getLevelLabel());
		levelText.e(contentX, current);
		d(levelText);
	}
}
