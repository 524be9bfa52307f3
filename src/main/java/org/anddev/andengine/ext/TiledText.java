package org.anddev.andengine.ext;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.c.a.b;
import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.e.d;

/**
 * 
 * Draws text from several texture regions, so the text can have more than
 * one font type.
 * 
 */
public class TiledText extends a_2 implements org.anddev.andengine.g.a_2 {

	private float mWidth;
	private float mHeight;
	private final float mLineHeight;
	private final float mLineGap;
	private final float mCharSpacing;

	private final d[] mTextures;
	private final char[][] mCharMap; // one font type the char map
	private final ArrayList mLines = new ArrayList<CharMapText>();

	/**
	 * -1 means no run has started on the current line. It is reset by setText and at each newline.
	 */
	private int mCurrentTexture = -1;

	// ===========================================================
	// Constructors
	// ===========================================================
	public TiledText(final String text, final d[] textures,
			final char[][] chars) {
		this(text, textures, chars, 0, 0);
	}

	public TiledText(final String text, final d[] textures,
			final char[][] chars, float lineGap, float charSpacing) {
		super();

		mTextures = textures;
		mCharMap = chars;
		mLineGap = lineGap;
		mCharSpacing = charSpacing;
		// Every line uses the first texture's height, so textures must not be empty.
		mLineHeight = textures[0].o();
		this.setText(text);
	}

	private float createLine(int textureIndex, String str, float x, float y) {
		CharMapText line = new CharMapText(mTextures[textureIndex],
				mCharMap[textureIndex], str.length(), mCharSpacing);
		// Centers each run vertically within the line height.
		line.e(x, y + (mLineHeight - line.i_()) / 2.0f);
		line.setText(str);
		mLines.add(line);
		return line.h_();
	}

	/**
	 * Returns the first texture whose char map holds ch. A char found in no map throws.
	 */
	private int findTextureIndex(char ch) {
		
		for (int i = 0; i < mCharMap.length; i++) {
			for (int j = 0; j < mCharMap[i].length; j++) {
				if (mCharMap[i][j] == ch)
					return i;
			}
		}
		throw new RuntimeException("can not find the char " + ch);
	}

	/**
	 * Splits each line into runs of characters from the same texture. Each run becomes one
	 * CharMapText placed after the previous one, with mCharSpacing between runs.
	 */
	private void layoutText(String text) {
		ArrayList lineWidth = new ArrayList<Float>();

		String currentLineText = ""; // the text of current line
		float y = 0, x = 0;

		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch == '\n') {
				// end of line
				float width = x;
				if (mCurrentTexture != -1) { // have a line begin
					width += createLine(mCurrentTexture, currentLineText,
							x, y);
				}
				lineWidth.add(width);

				// process the new line
				currentLineText = "";
				y += mLineHeight + mLineGap;
				mCurrentTexture = -1;
				x = 0;
			} else {

				int textureIndex = findTextureIndex(ch);

				// The last char must flush the pending run, since no later char will.
				if (i == text.length() - 1) // last char
				{
					if (mCurrentTexture == textureIndex) {
						currentLineText += ch; // add to current line text

						x += createLine(mCurrentTexture, currentLineText, x, y);
					} else {
						// end of line
						if (mCurrentTexture != -1) { // have a line begin
							// add it
							x += createLine(mCurrentTexture, currentLineText,
									x, y) + mCharSpacing;
						}

						// start new line
						currentLineText = "" + ch;
						x += createLine(textureIndex, currentLineText, x, y);
					}

				} else {
					if (mCurrentTexture == -1 || mCurrentTexture == textureIndex) {
						// empty line or same to current texture
						currentLineText += ch; // add to current line text

						mCurrentTexture = textureIndex;
					} else { // different texture, end the last line

						// end of line
						x += createLine(mCurrentTexture, currentLineText, x, y)
								+ mCharSpacing;

						// start new line
						mCurrentTexture = textureIndex;
						currentLineText = "" + ch;
					}
				}
			}
		}

		// check the last line
		lineWidth.add(x);

		// find out the max line width
		mWidth = 0;
		Iterator it = lineWidth.iterator();
		while (it.hasNext()) {
			mWidth = Math.max(mWidth, (Float) (it.next()));
		}
		// Counts every line, e.g. three lines of height 20 with gap 4 give 2 * 24 + 20 = 68.
		mHeight = y + mLineHeight;

	}

	@Override
	public void a(float pX, float pY, float pZ) {
		// Every line gets the same values as this entity.
		super.a(pX, pY, pZ);

		for (Iterator it = mLines.iterator(); it.hasNext();) {
			CharMapText line = (CharMapText) (it.next());
			line.a(pX, pY, pZ);
		}
	}

	public void setText(String str) {
		// Old runs are dropped before layout, so repeated setText calls do not add up.
		mLines.clear();
		mCurrentTexture = -1;
		layoutText(str);
	}

	@Override
	protected void a(GL10 gl, b bounds) {
		for (Iterator it = mLines.iterator(); it.hasNext();) {
			CharMapText line = (CharMapText) (it.next());
			line.b(gl, bounds);
		}
	}

	/**
	 * Text never reports a hit and never handles a touch.
	 */
	@Override
	public boolean a(float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public float h_() {
		return mWidth;
	}

	@Override
	public float i_() {
		return mHeight;
	}

}
