/*
 * Builds one text per caption and one per value and attaches them all as children. layout
 * positions them, and setValue runs it again so a changed value is re-centred in its column.
 */
package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.ag;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.TextFactory;

/**
 * Columns of equal width across width, each with its caption on top and its value below, both
 * centred in the column.
 */
public class StatsTable extends org.anddev.andengine.d.a_2 {

	private final ag[] labels;
	private final ag[] values;
	private final float width;

	public StatsTable(String[] labels, FontType labelFont, String[] values, FontType valueFont, float width) {
		this.width = width;
		this.labels = new ag[labels.length];
		// This array is sized by the caption count, so values must hold at least as many entries
		// as labels; any extra values are ignored.
		this.values = new ag[labels.length];
		for (int i = 0; i < labels.length; i++) {
			this.labels[i] = TextFactory.createText(labels[i], labelFont);
			this.values[i] = TextFactory.createText(values[i], valueFont);
			d(this.labels[i]);
			d(this.values[i]);
		}
		layout();
	}

	private float getLabelRowHeight() {
		float height = 0;
		for (ag label : labels) {
			height = Math.max(height, label.i_());
		}
		return height;
	}

	private void layout() {
		float columnWidth = width / labels.length;
		// Values start below the tallest caption, so every value sits in one shared row.
		float valueY = getLabelRowHeight();
		for (int i = 0; i < labels.length; i++) {
			// Example: a width of 300 over 3 columns gives 100 each, so a 40-wide caption in
			// column 1 goes to x = 100 + (100 - 40) / 2 = 130.
			labels[i].e(i * columnWidth + (columnWidth - labels[i].h_()) / 2, 0);
			values[i].e(i * columnWidth + (columnWidth - values[i].h_()) / 2, valueY);
		}
	}

	public void setValue(int column, String text) {
		values[column].a(text);
		layout();
	}

	public float getContentWidth() {
		return width;
	}

	public float getContentHeight() {
		float valueHeight = 0;
		for (ag value : values) {
			valueHeight = Math.max(valueHeight, value.i_());
		}
		return getLabelRowHeight() + valueHeight;
	}
}
