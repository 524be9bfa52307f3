/*
 * Continues a user-data save once the connection is made. onSuccess passes the stored screen,
 * client and flags to saveUserData, together with the player's exp read at that moment rather than
 * at construction. onFailure shows the network-failure load text on the same screen through
 * runWithMessage.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.GrandLineClient;
import com.cyvelix.pirate.client.SendCallback;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadingBoatScreen;

class LoginConnectCallback implements SendCallback {

	final UserDataLoader owner;
	private final LoadingBoatScreen session;
	private final GrandLineClient connection;
	private final boolean isRegister;
	private final boolean isGuide;

	LoginConnectCallback(UserDataLoader owner, LoadingBoatScreen session, GrandLineClient connection, boolean isRegister, boolean isGuide) {
		this.owner = owner;
		this.session = session;
		this.connection = connection;
		this.isRegister = isRegister;
		this.isGuide = isGuide;
	}

	@Override
	public void onSuccess() {
		owner.saveUserData(session, connection, GamePlayerManager.getInstance().getExp(), isRegister, isGuide);
	}

	@Override
	public void onFailure() {
		owner.runWithMessage(GrandLineApplication.getInstance().getString(R.string.load_fail_network), session);
	}

}
