package com.cyvelix.pirate.ui.wanted;

/**
 * Called with the dialog from the positive button only.
 */
public interface PopupCallback {

	void onPopupTapped(final org.anddev.andengine.ext.a_2 source);

}
