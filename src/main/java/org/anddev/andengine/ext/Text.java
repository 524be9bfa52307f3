/*
 * Lays out a string as one sprite per visible character, and draws the sprites in the order they
 * were added. Each glyph's texture is the array entry at the index where the character appears in
 * the char map. setText rebuilds the sprites and the measured size.
 */
package org.anddev.andengine.ext;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.b;

public class Text extends a_2 {

	private float mWidth;
	private float mHeight;
	private final float mLineHeight;
	
	private final b[] mTextures;
	private final ArrayList mSprites = new ArrayList<d>();
	private final char[] mCharMap; // one font type the char map
	
	// ===========================================================
	// Constructors
	// ===========================================================
	
	public Text(final b[] textures, final char[] chars) {
		mTextures = textures;
		mCharMap = chars;
		mLineHeight = textures[0].e();
	}

	/**
	 * Linear search. A character missing from the map yields 0, so it is drawn with the first
	 * texture.
	 */
	private int findCharIndex(char ch) {
		final int length = mCharMap.length;
		for (int i = 0; i < length; i++) {
			if (ch == mCharMap[i])
				return i;
		}
		return 0;
	}

	public void setText(String str) {
		if (str == null || str.length() <= 0)
			throw new RuntimeException("setString error");

		mSprites.clear();
		mWidth = 0;
		mHeight = 0;

		d s;
		float lastWidth = 0;

		int length = str.length();
		char ch;
		float y = 0;
		float x = 0;

		for (int i = 0; i < length; i++) {
			ch = str.charAt(i);
			// A space advances by the previous glyph's h_(), which is 0 at the start of a line. So
			// leading spaces take no room, and trailing spaces never widen mWidth.
			if (ch == ' ') {
				x += lastWidth;
			} else if (ch == '\n') {
				y += mLineHeight;
				mHeight += mLineHeight;
				lastWidth = x = 0;
			} else {
				int index = findCharIndex(ch);
				s = new d(x, y, mTextures[index]);
				mSprites.add(s);
				lastWidth = s.h_();

				x += lastWidth;
				mWidth = Math.max(x, mWidth);
			}
		}

		// Counts the last line. For "ab\nc" with line height 20, mHeight is 20 after the newline
		// and becomes 40 here.
		mHeight += mLineHeight;
	}

	@Override
	protected void a(GL10 gl, org.anddev.andengine.c.a.b bounds) {
		for (Iterator it = mSprites.iterator(); it.hasNext();) {
			d s = (d) it.next();
			s.b(gl, bounds);
		}
	}

	public float getWidth() {
		return mWidth * A;
	}

	public float getHeight() {
		return mHeight * B;
	}
}
