/*
 * A 77 by 31 level badge sprite with a LevelLabel child that centerLabel positions from the two
 * sizes.
 */
package com.cyvelix.pirate.ui;

import com.cyvelix.pirate.GrandLineApplication;

public class LevelBadge extends org.anddev.andengine.d.f.d {
	
	private final LevelLabel label;

	public LevelBadge(int level, int maxLevel) {
		super(0, 0, 77, 31, GrandLineApplication.getTextureRegion("avatar_lv_bg.png"));
		
		label = new LevelLabel(level, maxLevel);
		centerLabel();
		
		d(label);
	}

	private void centerLabel() {
		label.e((h_() - label.getWidth()) / 2, (i_() - label.getHeight()) / 2);
	}

	/**
	 * Repositioning follows the update, so centerLabel works from the label's current getWidth()
	 * and getHeight().
	 */
	public void updateLevel(int newLevel, int maxLevel) {
		label.updateLevel(newLevel, maxLevel);
		centerLabel();
	}

}
