package com.cyvelix.pirate.ui.wanted;

import com.cyvelix.pirate.figure.CardItem;

/**
 * drawCard is called on the spin thread. onDrawFinished is called after the reveal finishes.
 */
public interface WantedSource {

	CardItem drawCard();

	void onDrawFinished();

}
