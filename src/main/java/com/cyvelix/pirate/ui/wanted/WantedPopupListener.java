package com.cyvelix.pirate.ui.wanted;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.ui.DialogListener;

/**
 * The positive button calls only the popup's callback, and the negative button only calls
 * source.close().
 */
class WantedPopupListener extends DialogListener {

	final WantedPopup owner;

	WantedPopupListener(final WantedPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onPositive(final DialogController source) {
		// With no callback set, the positive tap does nothing.
		if (owner.callback != null) {
			owner.callback.onPopupTapped(source);
		}
	}

	@Override
	public void onNegative(final DialogController source) {
		source.close();
	}
}
