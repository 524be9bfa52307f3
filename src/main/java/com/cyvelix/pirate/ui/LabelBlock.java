/*
 * Builds a TextFactory text for each caption and each value, and adds both as children. layout
 * positions them row by row. setText replaces one value and lays the rows out again. getHeight
 * sums the same row heights that layout uses.
 */
package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.ag;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.TextFactory;

/**
 * Rows of caption and value, labels[i] paired with values[i]. Captions are left aligned and values
 * right aligned within width; rows stack top to bottom.
 */
public class LabelBlock extends org.anddev.andengine.d.a_2 {

	private final ag[] labels;
	private final ag[] values;
	private final float width;

	public LabelBlock(String[] labels, FontType labelFont, int labelSpacing, String[] values, FontType valueFont, int valueSpacing, float width) {
		this.width = width;
		this.labels = new ag[labels.length];
		// Both arrays are sized by labels.length, so the values array must have at least that many
		// entries; any extra values are ignored.
		this.values = new ag[labels.length];
		for (int i = 0; i < labels.length; i++) {
			this.labels[i] = TextFactory.createText(labels[i], labelFont, labelSpacing);
			this.values[i] = TextFactory.createText(values[i], valueFont, valueSpacing);
			d(this.labels[i]);
			d(this.values[i]);
		}
		layout();
	}

	private void layout() {
		float y = 0;
		for (int i = 0; i < labels.length; i++) {
			// A row is as tall as its taller text, and the shorter one is centred. For example,
			// heights 20 and 30 give a 30-high row with the label at y + 5.
			float rowHeight = Math.max(labels[i].i_(), values[i].i_());
			labels[i].e(0, y + (rowHeight - labels[i].i_()) / 2);
			// The value's right edge lines up with width.
			values[i].e(width - values[i].h_(), y + (rowHeight - values[i].i_()) / 2);
			y += rowHeight;
		}
	}

	public void setText(int row, String text) {
		values[row].a(text);
		// Layout runs again because the new text's width moves the value's x position.
		layout();
	}

	public float getHeight() {
		float height = 0;
		for (int i = 0; i < labels.length; i++) {
			// This is the same sum layout builds, so it equals y after the last row.
			height += Math.max(labels[i].i_(), values[i].i_());
		}
		return height;
	}
}
