/*
 * Two-column composite: sprites made from the glyph regions are placed at x 0, and CharMapText
 * values are placed at getWidth() minus their own h_(). Each column is split into equal rows over
 * the group's height. The overloads wrap single values into arrays and end in the array
 * constructor, which sets height to the taller column's summed i_() and lays out the children
 * once. Drawing handles labels before texts.
 */
package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.CharMapText;
import javax.microedition.khronos.opengles.GL10;

public class LabelGroup extends org.anddev.andengine.d.a_2 {

	private final org.anddev.andengine.d.f.d[] labels;
	private final CharMapText[] texts;
	/**
	 * Given by the caller rather than measured from the children; the text column's x positions
	 * are computed from it.
	 */
	private final float width;
	private final float height;

	public LabelGroup(org.anddev.andengine.opengl.c.e.b fontTextureRegion, float glyphWidth, float glyphHeight, String label, int cellWidth, org.anddev.andengine.opengl.c.e.d mMapTextureRegion, float charWidth, float charHeight, char[] charMap, float width) {
		this(fontTextureRegion, glyphWidth, glyphHeight, new String[] { label }, new int[] { cellWidth }, mMapTextureRegion, charWidth, charHeight, charMap, width);
	}

	/**
	 * Same as the previous constructor with a cell width of 8.
	 */
	public LabelGroup(org.anddev.andengine.opengl.c.e.b fontTextureRegion, float glyphWidth, float glyphHeight, String label,
			org.anddev.andengine.opengl.c.e.d mapTextureRegion, float charWidth, float charHeight, char[] charMap, float width) {
		this(fontTextureRegion, glyphWidth, glyphHeight, label, 8, mapTextureRegion, charWidth, charHeight, charMap, width);
	}

	public LabelGroup(org.anddev.andengine.opengl.c.e.b glyphTextureRegion, float glyphWidth, float glyphHeight,
			String[] label,
			int[] cellWidth,
			org.anddev.andengine.opengl.c.e.d mapTextureRegion,
			float charWidth, float charHeight,
			char[] charMap, float width) {
		this(new org.anddev.andengine.opengl.c.e.b[] { glyphTextureRegion }, new float[] { glyphWidth }, new float[] { glyphHeight }, label, cellWidth, mapTextureRegion, charWidth, charHeight, charMap, width);
	}

	/**
	 * glyphWidths and glyphHeights must be at least as long as glyphs, and cellWidths at least as
	 * long as label, because they are indexed in parallel.
	 */
	public LabelGroup(org.anddev.andengine.opengl.c.e.b[] glyphs, float[] glyphWidths, float[] glyphHeights,
			String[] label,
			int[] cellWidths,
			org.anddev.andengine.opengl.c.e.d mapTextureRegion,
			float charWidth, float charHeight,
			char[] charMap,
			float width) {
		float height1 = 0.0F;
		labels = new org.anddev.andengine.d.f.d[glyphs.length];
		for(int i = 0; i < labels.length; i++) {
			labels[i] = new org.anddev.andengine.d.f.d(0, 0, glyphWidths[i], glyphHeights[i], glyphs[i]);
			height1 += labels[i].i_();
		}

		float height2 = 0.0F;
		texts = new CharMapText[label.length];
		for(int i = 0; i < texts.length; i++) {
			texts[i] = new CharMapText(charWidth, charHeight, mapTextureRegion, charMap, cellWidths[i]);
			texts[i].setText(label[i]);
			height2 += texts[i].i_();
		}

		this.width = width;
		this.height = Math.max(height1, height2);

		layout();
	}

	/**
	 * Rows are equal shares of the height within each column, and each child is offset to the
	 * middle of its row: height 60 with two labels gives 30-high rows, so a label with i_() 20 in
	 * row 1 gets y 30 + 5 = 35.
	 */
	private void layout() {
		float labelHeight, textHeight;

		labelHeight = getHeight() / labels.length;
		for(int i = 0; i < labels.length; i++) {
			labels[i].e(0, i * labelHeight + (labelHeight - labels[i].i_()) / 2);
		}

		textHeight = getHeight() / texts.length;
		for(int i = 0; i < texts.length; i++) {
			texts[i].e(getWidth() - texts[i].h_(), i * textHeight + (textHeight - texts[i].i_()) / 2);
		}
	}

	/**
	 * Only x is recomputed for the new text; y stays at the text's current R(), so the row
	 * centring from layout is not redone.
	 */
	public void setText(int index, String str) {
		texts[index].setText(str);
		texts[index].e(getWidth() - texts[index].h_(), texts[index].R());
	}

	@Override
	protected void a(GL10 pGL, org.anddev.andengine.c.a.b pCamera) {
		for(int i = 0; i < labels.length; i++) {
			labels[i].b(pGL, pCamera);
		}
		for(int i = 0; i < texts.length; i++) {
			texts[i].b(pGL, pCamera);
		}
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

}
