package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.ag;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.TextFactory;

/**
 * A caption followed on the same line by a value, gap apart (a negative gap pulls the value into
 * the caption's trailing space). Only the value changes after construction.
 */
public class LabelText extends org.anddev.andengine.d.a_2 {

	private final ag label;
	private final ag value;
	private final float gap;

	public LabelText(int gap, String label, FontType labelFont, int labelSpacing, String value, FontType valueFont, int valueSpacing) {
		this.gap = gap;
		this.label = TextFactory.createText(label, labelFont, labelSpacing);
		this.value = TextFactory.createText(value, valueFont, valueSpacing);
		d(this.label);
		d(this.value);
		layout();
	}

	public LabelText(String label, FontType labelFont, String value, FontType valueFont) {
		this(0, label, labelFont, 0, value, valueFont, 0);
	}

	/**
	 * The value sits right of the caption; the shorter of the two is centred on the taller.
	 */
	private void layout() {
		float height = getHeight();
		label.e(0, (height - label.i_()) / 2);
		value.e(label.h_() + gap, (height - value.i_()) / 2);
	}

	public void setValue(String text) {
		value.a(text);
		layout();
	}

	public void setText(String text) {
		setValue(text);
	}

	public float getWidth() {
		return label.h_() + gap + value.h_();
	}

	public float getHeight() {
		return Math.max(label.i_(), value.i_());
	}

	public float getLabelWidth() {
		return getWidth();
	}

	public float getLabelHeight() {
		return getHeight();
	}
}
