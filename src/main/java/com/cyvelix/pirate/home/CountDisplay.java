/*
 * Shows a "current/max" count, such as 3/20, as char-map text over a 270 by 49 background. The
 * text is rebuilt and placed again whenever either value is set.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.CharMapText;

public class CountDisplay extends d {
	private int current, max;
	private final CharMapText text;

	public CountDisplay(int current, int max) {
		super(0, 0, 270, 49, GrandLineApplication.getTextureRegion("contain_bg.png"));
		this.current = current;
		this.max = max;
		text = new CharMapText(GrandLineApplication.getTiledTextureRegion("number_4.png", 11, 1), GrandLineApplication.DIGITS_SLASH_FIRST);
		refreshText();
		d(text);
	}

	private void refreshText() {
		text.setText(buildText());
		// Each offset is half the difference between this panel's and the text's h_() or i_()
		// value. It is recomputed on every change because the digits alter the text.
		text.e((h_() - text.h_()) / 2, (i_() - text.i_()) / 2);
	}

	private String buildText() {
		return new StringBuilder().append(current).append('/').append(max).toString();
	}

	public void setCurrent(int current) {
		this.current = current;
		refreshText();
	}

	public void setMax(int max) {
		this.max = max;
		refreshText();
	}

}
