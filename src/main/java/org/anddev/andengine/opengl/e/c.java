/*
 * Builds vertex data for multi-line text. For each character it writes two triangles, twelve ints
 * of raw float bits, using per-line horizontal alignment and a fixed line pitch. It then sends the
 * whole array to b_3 and calls the parent's d().
 */
package org.anddev.andengine.opengl.e;

import org.anddev.andengine.h.k;

public class c extends d {
	// ===========================================================
	// Fields
	// ===========================================================

	private final k c;

	// ===========================================================
	// Constructors
	// ===========================================================

	public c(final int pCharacterCount,
			final k pTextAlignment, final int pDrawType,
			boolean isManaged) {
		// Twelve ints per character, so the character count over all lines must not exceed
		// pCharacterCount or the writes overflow the array.
		super(pCharacterCount * (2 * 3 + 2 * 3), pDrawType, isManaged);

		this.c = pTextAlignment;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public synchronized void a(final org.anddev.andengine.opengl.b.a_2 font,
			final int pMaximumWidth, final int[] pLineWidths,
			final String[] pLines) {
		final int[] buff = this.a;
		int offset = 0;
		final int h = font.b();
		for (int i = 0; i < pLines.length; i++) {
			final String s = pLines[i];
			int xOff = 0;
			switch (this.c) {
			case CENTER:
				// Subtraction binds tighter than the shift, so pMaximumWidth 100 and line width 60
				// give 20 here and 40 under RIGHT; any other alignment keeps 0.
				xOff = pMaximumWidth - pLineWidths[i] >> 1;
				break;
			case RIGHT:
				xOff = pMaximumWidth - pLineWidths[i];
				break;
			}
			
			final int yOff = i * (font.b() + font.a());
			final float y = (float)yOff;
			final int uy = Float.floatToRawIntBits(y);			
			final int dy = Float.floatToRawIntBits(y+h);
			
			final int len = s.length();
			for (int l=0; l<len; l++) {
				final org.anddev.andengine.opengl.b.d g = font.a(s.charAt(l));
				
				final float x = xOff;
				// The quad spans g.b, while the next character starts g.a further along.
				final int x2 = xOff+g.b;
				xOff += g.a;
					
				final int lx = Float.floatToRawIntBits(x);
				final int rx = Float.floatToRawIntBits(x2);
				buff[offset++] = lx;buff[offset++] = uy;
				buff[offset++] = lx;buff[offset++] = dy;
				buff[offset++] = rx;buff[offset++] = dy;
				
				buff[offset++] = rx;buff[offset++] = dy;
				buff[offset++] = rx;buff[offset++] = uy;
				buff[offset++] = lx;buff[offset++] = uy;
			}
		}

		final org.anddev.andengine.opengl.d.a_2 bufferObject = this.b_3;
		bufferObject.a(0);
		bufferObject.a(buff);
		bufferObject.a(0);
		super.d();
	}
}
