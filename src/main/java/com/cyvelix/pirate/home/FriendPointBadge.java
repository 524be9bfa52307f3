/*
 * Draws a 52 by 51 background with a digit text centred on it, and re-centres the text whenever
 * setCount changes it.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.CharMapText;

public class FriendPointBadge extends org.anddev.andengine.d.a_2 {

	private d background;
	private CharMapText numberSprite;

	public FriendPointBadge() {
		background = new d(0, 0, 52, 51,
				GrandLineApplication.getTextureRegion("friendpoint_bg.png"));

		d(background);

		// The tiled number texture is split into 11 columns and 1 row.
		numberSprite = new CharMapText(18, 28,
				GrandLineApplication.getTiledTextureRegion("number_6.png", 11, 1),
				GrandLineApplication.DIGITS_PLUS_LAST);

		centerNumber();

		d(numberSprite);
	}

	private void centerNumber() {
		numberSprite.e(
				(background.h_() - numberSprite.h_()) / 2,
				(background.i_() - numberSprite.i_()) / 2);
	}

	public void setCount(long count) {
		// Counts above 99 are capped for display: 150 shows "99+", while 42 shows "42".
		String text = count > 99 ? "99+" : String.valueOf(count);

		numberSprite.setText(text);
		// The text's h_() changes with the number of characters, so the text is re-centred after
		// each update.
		centerNumber();
	}

	public float getWidth() {

		return background.h_();
	}

	public float getHeight() {
		return background.i_();
	}

}
