/*
 * Reel strip inside the spinner, 372 * 2 = 744 tall. The lower half holds a figure picked at
 * random from a fixed list, and placeItem adds the drawn card in the upper half, within the first
 * 372.
 */
package com.cyvelix.pirate.ui.wanted;

import com.cyvelix.b.util.RandomUtil;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.figure.FigureAvatar;

class WantedReel extends org.anddev.andengine.d.a_2 {

	final WantedSpinner spinner;
	/**
	 * Parallel to rarities: position i pairs itemIds[i] with rarities[i], so both arrays must keep
	 * the same length.
	 */
	private final long[] itemIds = { 10011, 10021, 10041, 10081, 10071 };
	private final Element[] rarities = new Element[] { Element.WOOD, Element.FIRE, Element.WATER, Element.WATER,
			Element.DARK };
	private final float scale = 2;
	private final float reelWidth;

	WantedReel(final WantedSpinner spinner) {
		this.spinner = spinner;
		// A random placeholder figure fills the lower half of the reel.
		final int index = RandomUtil.randomInt(itemIds.length);
		final FigureAvatar wallPaper = new FigureAvatar(itemIds[index], rarities[index]);
		wallPaper.g(scale);
		// The second coordinate is 372 plus half of what remains of 372 after wallPaper.i_().
		// Example: if i_() were 300, the value is 372 + 36 = 408.
		wallPaper.e(0, 372 + (372 - wallPaper.i_()) / 2);
		d(wallPaper);
		// Read after g(scale) has been applied to the wallpaper.
		reelWidth = wallPaper.h_();
	}

	/**
	 * Same formula as the wallpaper, without the 372 offset.
	 */
	void placeItem(final FigureAvatar card) {
		card.e(0, (372 - card.i_()) / 2);
		card.g(scale);
		d(card);
	}

	final float getItemWidth() {
		return reelWidth;
	}

	final float getReelHeight() {
		return 372 * 2;
	}
}
