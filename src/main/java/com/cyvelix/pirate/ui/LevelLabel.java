/*
 * Level caption "Lv." followed by either the level number or, once the level reaches the maximum,
 * a full-level string resource.
 */
package com.cyvelix.pirate.ui;

import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;

public class LevelLabel extends LabelText {
	
	public LevelLabel(int level, int maxLevel) {
		super(-15, "Lv.", FontType.font6, -13, formatLevel(level, maxLevel), FontType.font6, -5);
	}

	/**
	 * e.g. with maxLevel 60, level 59 gives "59", and 60 or more gives the resource text.
	 */
	private static String formatLevel(int newLevel, int maxLevel) {
		return newLevel >= maxLevel ? GrandLineApplication.getInstance().getString(R.string.level_l_full) : String.valueOf(newLevel);
	}

	public void updateLevel(int newLevel, int maxLevel) {
		setValue(formatLevel(newLevel, maxLevel));
	}
	
}
