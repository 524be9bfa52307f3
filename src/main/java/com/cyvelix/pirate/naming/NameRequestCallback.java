/*
 * Handles the server's reply to the naming request sent by NameConfirmListener, using the loading
 * screen, name and userId it was created with. Each branch that completes closes the loading
 * screen once, either directly or through PlayerChooseScene.enterGame.
 */
package com.cyvelix.pirate.naming;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;

class NameRequestCallback extends AbstractHandler {

	final PlayerChooseScene scene;

	private final LoadableScene loadingScreen;
	private final String name;
	private final long userId;

	NameRequestCallback(PlayerChooseScene scene, LoadableScene loadingScreen,
			String name, long userId) {
		this.scene = scene;
		this.loadingScreen = loadingScreen;
		this.name = name;
		this.userId = userId;
	}

	@Override
	public void onFailure(Transaction pTransaction) {
		GrandLineApplication.getInstance().showToastResource(
				R.string.error_request_timeout);

		loadingScreen.close();
	}

	@Override
	public void onResponse(Transaction pTransaction) {
		final Response response = pTransaction.getResponse();
		// The result code is read from key 10. Code 0 stores the name and userId and applies the
		// response, and 1 enters the game without storing them. Codes 2 and 3 show name errors,
		// and any other code is shown in a server-error toast.
		final byte result = response.getByte((byte) 10);
		if (result == 0) {

			// These are stored before handleNamingResponse, which ends by switching to the game
			// menu scene.
			GamePlayerManager.getInstance().setUserName(name);
			GameConfig2.getInstance().setTimestamp(userId);

			scene.handleNamingResponse(response, loadingScreen);

			GameEventSender.getInstance().sendGameEvent("EVENT_NAMING_COMPLETE");

		} else if (result == 1) {
			scene.enterGame(loadingScreen);

		} else if (result == 2) {
			GrandLineApplication.getInstance().showToastResource(
					R.string.naming_error_too_long);
			loadingScreen.close();

		} else if (result == 3) {
			GrandLineApplication.getInstance().showToastResource(
					R.string.naming_error_all_space);
			loadingScreen.close();

		} else {
			GrandLineApplication.getInstance().showToast(
					R.string.error_server_error, new Object[] { result });

			loadingScreen.close();
			
		}
	}
}
