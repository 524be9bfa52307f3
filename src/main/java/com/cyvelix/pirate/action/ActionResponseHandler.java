/*
 * Handles the server reply to the wanted-action request sent from the gain button. It closes the
 * loading scene on every path except success, where applyActionResponse closes it after updating
 * the scene.
 */
package com.cyvelix.pirate.action;

import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.ui.ExitConfirmDialog;
import com.cyvelix.pirate.ui.InfoDialog;

class ActionResponseHandler extends AbstractHandler {

	final ActionScene scene;

	private final LoadableScene battleRequest;

	ActionResponseHandler(ActionScene actionScene, LoadableScene loadableScene) {
		scene = actionScene;
		battleRequest = loadableScene;
	}

	@Override
	public void onOpen(Transaction paramTransaction) {
		// onOpen is treated as a network failure: the loading scene is closed and a network-error
		// dialog is shown.
		battleRequest.close();
		new InfoDialog(R.string.network_error_1).close2();
	}

	@Override
	public void onClose(Transaction transaction) {
		Response response = transaction.getResponse();
		if (response.getStatus() == StatusCode.OK) {
			// Player data is refreshed from field 27 before the result is checked, so it is
			// applied for every result. Result 1 opens the exit confirm dialog, 2 shows the full
			// hint, and any other code is shown in a dialog.
			byte result = response.getByte((byte) 10);
			GamePlayerManager.getInstance().update(response.getArray((byte) 27));
			if (result == 0) {
				scene.applyActionResponse(battleRequest, response);
			} else if (result == 1) {
				battleRequest.close();
				new ExitConfirmDialog(scene.host).close2();
			} else if (result == 2) {
				battleRequest.close();
				new InfoDialog(R.string.active_full_hint).close2();
			} else {
				battleRequest.close();
				new InfoDialog(R.string.unknown_result_code, result).close2();
			}
		} else {
			// show fail dialog
			battleRequest.close();
			new InfoDialog(R.string.bad_status, response.getStatus().getCode()).close2();
		}
	}
}
