/*
 * Callback that WantedPopupListener runs when the popup's positive button is tapped. It receives
 * the dialog controller.
 */
package com.cyvelix.pirate.ui.wanted;
import org.anddev.andengine.ext.DialogController;

public interface PopupCallback {

	void onPopupTapped(final DialogController source);

}
