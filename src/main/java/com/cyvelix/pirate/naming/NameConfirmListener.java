/*
 * Checks the name typed into the naming dialog and, if it passes, cancels the dialog and sends the
 * naming request while a loading screen is shown. NameDialogRunnable builds it with the inflated
 * layout, the dialog and the userId. The reply goes to the NameRequestCallback made by
 * PlayerChooseScene.createNameCallback.
 */
package com.cyvelix.pirate.naming;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;

import org.anddev.andengine.ext.DebugLog;

class NameConfirmListener implements View.OnClickListener {

	final NameDialogRunnable owner;
	private final View dialogView;
	private final Dialog dialog;
	private final long userId;

	NameConfirmListener(NameDialogRunnable owner, View dialogView,
			Dialog dialog, long userId) {
		this.owner = owner;
		this.dialogView = dialogView;
		this.dialog = dialog;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		int count = 0;
		EditText editText = (EditText) dialogView
				.findViewById(R.id.nameEditText);
		editText.setWidth(320);
		String name = editText.getText().toString();
		// Sums getCharWidth over each char: "ab中" gives 1 + 1 + 2 = 4. Any total over 14 is
		// rejected, so at most 7 CJK characters or 14 ASCII ones pass.
		for (int i = 0; i < name.length(); i++) {
			count += owner.scene.getCharWidth(name.charAt(i));
		}
		if (DebugLog.enabled)
			DebugLog.info(owner.scene.logTag, "count" + count);
		// Empty input gives count 0, so it is caught here before the width check.
		if (name.length() <= 0) {
			GrandLineApplication.getInstance().showToastResource(
					R.string.naming_error_empty);
		} else if (count > 14) {
			GrandLineApplication.getInstance().showToastResource(
					R.string.naming_error_too_long);
		} else {
			dialog.cancel();

			LoadableScene loadingScreen = new LoadingDialog();

			// createScene runs only if sendGuideStepForFigure returned without throwing; on
			// NetworkUnavailableException the dialog is already cancelled and only a toast is
			// shown.
			try {
				final long tmpTimestamp = userId;
				SendRequestManagerHolder.getInstance().sendGuideStepForFigure(tmpTimestamp, name,
						owner.scene.createNameCallback(loadingScreen, name,
								tmpTimestamp), new MessageListener(
								loadingScreen));

				loadingScreen.createScene();
			} catch (NetworkUnavailableException e) {
				GrandLineApplication.getInstance().showToastResource(
						R.string.error_network_error);
			}
		}
	}
}
