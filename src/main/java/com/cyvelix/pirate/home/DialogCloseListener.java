/*
 * Back-button handler for WebDialog. It plays the tap sound, cancels the dialog, then notifies the
 * dialog's callback if one was set.
 */
package com.cyvelix.pirate.home;

import android.view.View;

import com.cyvelix.pirate.GrandLineApplication;

class DialogCloseListener implements View.OnClickListener {

	final WebDialog dialog;

	DialogCloseListener(WebDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		dialog.cancel();
		if (dialog.callback != null) {
			dialog.callback.onDialogClosed(dialog);
		}
	}

}
