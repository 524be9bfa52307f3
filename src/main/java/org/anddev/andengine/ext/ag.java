package org.anddev.andengine.ext;

import java.util.ArrayList;

import org.anddev.andengine.d.g.b;
import org.anddev.andengine.opengl.b.a_2;

/**
 * A text label: one engine text per line, stacked top to bottom with lineSpacing between lines
 * and left aligned. a(String) replaces the text; the size follows it (widest line, all lines plus
 * the spaces between them).
 */
public class ag extends org.anddev.andengine.d.a_2 implements org.anddev.andengine.g.a_2 {

	private final a_2 font;
	private final float lineSpacing;
	private final ArrayList<b> lines = new ArrayList<b>();
	private float width;
	private float height;

	public ag(final String text, final a_2 font, final float lineSpacing) {
		this.font = font;
		this.lineSpacing = lineSpacing;
		a(text);
	}

	/**
	 * Sets the text; "\n" starts a new line.
	 */
	public void a(final String text) {
		for (final b line : lines) {
			e(line);
		}
		lines.clear();
		width = 0;
		height = 0;
		float y = 0;
		for (final String part : text.split("\n", -1)) {
			final b line = new b(0, y, font, part);
			lines.add(line);
			d(line);
			width = Math.max(width, line.h_());
			y += line.i_() + lineSpacing;
		}
		height = y - lineSpacing;
	}

	@Override
	public boolean a(final float x, final float y) {
		final float[] local = j(x, y);
		return local[0] >= 0 && local[1] >= 0 && local[0] <= width && local[1] <= height;
	}

	@Override
	public boolean a(final org.anddev.andengine.f.a.a_2 touchEvent, final float localX, final float localY) {
		return false;
	}

	@Override
	public float h_() {
		return width;
	}

	@Override
	public float i_() {
		return height;
	}
}
