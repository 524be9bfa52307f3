/*
 * Shows a count either as a digit strip or, above 10000, as a single icon, and places whichever
 * one is visible relative to the fixed frame rectangle. The constructor sets the first count
 * through setNumber, and later calls to setNumber swap the visible element and recompute where it
 * sits.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.LongText;
import com.cyvelix.pirate.GrandLineApplication;

public class AutoBattleButton extends org.anddev.andengine.d.f.d {

	private final org.anddev.andengine.d.c.b frame = new org.anddev.andengine.d.c.b((float) 160.0, (float) 5.0,
			(float) 42.0, (float) 40.0);

	private final org.anddev.andengine.d.f.d dayIcon = new org.anddev.andengine.d.f.d((float) 0.0, (float) 0.0,
			(float) 33.0, (float) 28.0, GrandLineApplication.getTextureRegion("auto_battle_day.png"));

	private final LongText numberIcon = new LongText((float) 15.0, (float) 20.0,

	GrandLineApplication.getTiledTextureRegion("number_auto_battle.png", 10, 1), GrandLineApplication.DIGITS);

	public AutoBattleButton(int times) {
		super((float) 0.0, (float) 0.0, (float) 218.0, (float) 60.0,
				GrandLineApplication.getTextureRegion("battle_style_automatic.png"));
		setNumber(times);
		d(dayIcon);
		d(numberIcon);
	}

	/**
	 * The comparison is strict, so 10000 is still drawn with digits and 10001 switches to the
	 * icon.
	 */
	private boolean isBigNumber(int times) {
		return times > 10000;
	}

	public void setNumber(int times) {

		// Negative counts are clamped here, so the digit strip only ever receives values of zero
		// or more.
		if (times < 0) {
			times = 0;
		}

		// Very large counts show the day icon instead of digits.
		org.anddev.andengine.g.a_2 num = null;
		if (isBigNumber(times)) {
			dayIcon.b(true);
			numberIcon.b(false);
			num = dayIcon;
		} else {
			dayIcon.b(false);
			numberIcon.setLongValue(times);
			numberIcon.b(true);
			num = numberIcon;
		}

		// The chosen element is offset from the frame's Q and R by half the difference between the
		// frame's h_/i_ and its own, so the offset depends on which element is shown.
		num.e(frame.Q() + (frame.h_() - num.h_()) / 2,
				frame.R() + (frame.i_() - num.i_()) / 2);

	}

}
