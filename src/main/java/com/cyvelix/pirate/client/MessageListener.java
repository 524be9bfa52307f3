/*
 * Handles outcomes of the command-6 exchange that RequestSender starts. On success it compares
 * server values in headers 11 to 14 with local player state; any mismatch submits passed levels
 * first. Unsynchronized figure sequences are uploaded before nextAction runs, and ResponseHandler
 * passes a nextAction that resends the original request. On error it either returns the user to
 * login or offers a reconnect dialog.
 */
package com.cyvelix.pirate.client;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.database.dao.FigureDao;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.ConfirmDialog;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Request;
import com.cyvelix.protocol.Response;

public class MessageListener implements ClientListener {

	private com.cyvelix.pirate.ui.ConfirmDialog reconnectDialog;
	private final com.cyvelix.pirate.dialog.LoadableScene loadingScreen;

	public MessageListener(com.cyvelix.pirate.dialog.LoadableScene loadingScreen) {
		this.loadingScreen = loadingScreen;
	}

	/**
	 * SessionLoadListener runs nextAction once the upload ends.
	 */
	void loadSession(int[] sequences, ResendCallback nextAction) {
		GrandLineApplication.getInstance().getUserData().sendFigureUpdate(sequences, new SessionLoadListener(this, nextAction), null);
	}

	@Override
	public void onResponse(Response response, ResendCallback nextAction) {
		this.loadingScreen.close();
		GamePlayerManager settingsData = GrandLineApplication.getInstance().getSettingsData();
		int playerLevel = response.getHeader((byte) 11).intValue();
		long exp = response.getHeader((byte) 12).longValue();
		long gold = response.getHeader((byte) 13).longValue();
		int currentLevelKey = response.getHeader((byte) 14).intValue();
		byte energyIndex = response.getHeader((byte) 15).byteValue();
		CSeq energyHeader = response.getHeader((byte) 16);
		// Energy is updated only when header 16 is present.
		if(energyHeader != null) {
			settingsData.setEnergy(energyIndex, energyHeader.longValue());
		}

		int[] sequences = FigureDao.getUnsynchronizedSequences();
		// A null or empty array means there is nothing to upload.
		boolean hasSession = sequences != null && sequences.length > 0;
		// Example: local gold of 500 against a server value of 480 takes this branch.
		// LoginFlowListener then loads the session or runs nextAction when the submission ends.
		if(playerLevel != settingsData.getLevel() || exp != settingsData.getPlayerExp() || gold != settingsData.getGold()
				|| currentLevelKey != PassedLevelManager.getInstance().getCurrentLevelKey()) {
			PassedLevelManager.getInstance().submitPassedLevels(this.loadingScreen, new LoginFlowListener(this, hasSession, sequences, nextAction));
		} else if(hasSession) {
			this.loadSession(sequences, nextAction);
		} else if(nextAction != null) {
			nextAction.run();
		}
	}

	@Override
	public void onError(ClientError error, Request request) {
		if(error == ClientError.session_id_error) {
			this.loadingScreen.close();
			BaseDialog dialog = new BaseDialog(GrandLineApplication.getInstance().getString(R.string.dialog_sys_tttle),
					GrandLineApplication.getInstance().getString(R.string.session_id_error), false);
			dialog.setListener(new SessionErrorDialogListener(this));
			dialog.close2();
		} else {
			this.loadingScreen.close();
			// Built once, with the first failing request, and reused for later errors.
			if(this.reconnectDialog == null) {
				this.reconnectDialog = new ConfirmDialog(this.loadingScreen, this, request, true);
			}

			this.reconnectDialog.dismiss();
		}
	}

}
