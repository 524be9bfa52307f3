/*
 * Row of star sprites, one per star, each 23 units square and placed at x = i * 23, so 4 stars
 * span 92. The colour override passes the same three values to super.a and to m(i) for each i
 * below W(). This lets the dim and brighten calls in FigureCardView reach every star.
 */
package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.GrandLineApplication;

class StarBar extends org.anddev.andengine.d.a_2 {

	final FigureCardView owner;
	private final float width;

	StarBar(final FigureCardView owner, final int star) {
		super();
		this.owner = owner;
		for (int i = 0; i < star; i++) {
			org.anddev.andengine.d.f.d sprite = this.createStar();
			sprite.e(i * StarBar.this.getStarSize(), 0);
			this.d(sprite);
		}
		// Width comes from the star count rather than from sprite bounds, so zero stars give 0.
		this.width = getStarSize() * star;
	}

	private final org.anddev.andengine.d.f.d createStar() {
		return new org.anddev.andengine.d.f.d(0, 0, getStarSize(),
				getStarSize(), GrandLineApplication
						.getTextureRegion("star.png"));
	}

	final float getWidth() {
		return this.width;
	}

	/**
	 * Fixed at 23. createStar, star placement and the width all use this value.
	 */
	final float getStarSize() {
		return 23;
	}

	@Override
	public void a(final float red, final float green,
			final float blue) {
		super.a(red, green, blue);

		int childCount = W();
		for (int i = 0; i < childCount; i++) {
			m(i).a(red, green, blue);
		}
	}
}
