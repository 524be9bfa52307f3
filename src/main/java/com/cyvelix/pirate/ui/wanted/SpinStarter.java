/*
 * Starts a spin on its own thread. It loops the spin sound, clears ready, passes a new SpinUpdater
 * to the spinner and swaps the backgrounds. It then draws a card from the source, places its
 * avatar on the reel and sets a three-second timer whose SpinEndHandler sets ready again.
 */
package com.cyvelix.pirate.ui.wanted;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.figure.FigureAvatar;

class SpinStarter implements Runnable {

	final WantedSpinner spinner;

	SpinStarter(final WantedSpinner spinner) {
		this.spinner = spinner;
	}

	public void run() {
		GrandLineApplication.setSoundEffect("spin.ogg", true);
		// Cleared before updateBackgrounds so the scrolling background is chosen, and before the
		// updater runs so it scrolls instead of showing the result.
		spinner.ready = false;
		spinner.a(spinner.createUpdater());
		spinner.updateBackgrounds();

		// drawCard may build the next scene as a side effect. Its name is stored here and shown
		// later by refreshName.
		final CardItem card = spinner.source.drawCard();

		spinner.displayName = card.getName();
		spinner.reelStrip.placeItem(new FigureAvatar(card.getFigureId(), card.getElement()));

		// Let the reel spin for three seconds before showing the result.
		final org.anddev.andengine.d.b.b resultHandler = new org.anddev.andengine.d.b.b(3.0F,
				new SpinEndHandler(this));
		spinner.a(resultHandler);
	}

}
