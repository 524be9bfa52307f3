/*
 * Told by DialogCloseListener that a WebDialog was cancelled.
 */
package com.cyvelix.pirate.home;

public interface DialogCallback {
	void onDialogClosed(WebDialog dialog);
}
