/*
 * Builds a LabelText that pairs a caption made from two string resources with the ability number,
 * and logs the resulting width when debug logging is on.
 */
package com.cyvelix.pirate.ui;

import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;

import org.anddev.andengine.ext.DebugLog;

public class AbilityLabel extends LabelText {

	public AbilityLabel(int ability) {
		super(-20, GrandLineApplication.getInstance().getString(R.string.n) + GrandLineApplication.getInstance().getString(R.string.ability), FontType.font6,
				-7, formatAbility(ability), FontType.font6, -5);
		if(DebugLog.enabled) {
			DebugLog.debug("FigureAbility", "ability is " + ability + ", width is " + getWidth());
		}
	}

	/**
	 * Plain decimal form, e.g. 1500 becomes "1500".
	 */
	private static String formatAbility(int ability) {
		return String.valueOf(ability);
	}

}
