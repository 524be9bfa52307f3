/*
 * Per-frame update during a spin. While ready is false it scrolls the background strip. Once
 * SpinEndHandler sets ready, it shows the reel and builds the result steps.
 */
package com.cyvelix.pirate.ui.wanted;

import org.anddev.andengine.d.b.t;

class SpinUpdater implements org.anddev.andengine.c.b.a_2 {

	final WantedSpinner wheel;

	SpinUpdater(final WantedSpinner wheel) {
		this.wheel = wheel;
	}

	@Override
	public void b_() {

	}

	@Override
	public void a_(final float pSecondsElapsed) {

		// ready becomes true only after the three-second timer. ShowResultHandler is passed to t
		// together with moveToCenter, whose duration is 2.0F / 2.0F = 1 and which carries
		// ResultUpdateHandler, and a 2-second b.
		if (wheel.ready) {
			wheel.reelStrip.b(true);
			wheel.updateBackgrounds();
			wheel.aa();

			final ShowResultHandler callback = new ShowResultHandler(this);
			final org.anddev.andengine.d.b.n moveToCenter = new org.anddev.andengine.d.b.n(2.0F / 2.0F,
					wheel.reelStrip.R(), 0.0F, new ResultUpdateHandler(this));

			final org.anddev.andengine.d.b.b waitForFinished = new org.anddev.andengine.d.b.b(2.0F);
			final t showCard = new t(callback, moveToCenter, waitForFinished);
			wheel.reelStrip.a(showCard);
		} else {
			// Scroll the background down and wrap it once its top edge passes the window.
			float reelY = wheel.scroll.R() + 30;
			if (reelY > 0) {
				reelY = 372 - wheel.scroll.i_();
			}
			wheel.scroll.e(0, reelY);
		}
	}
}
