/*
 * Receives the result of UidLoginScene's asynchronous connect. Success continues to
 * loginAfterCheck with the stored screen, uid and flag. Failure logs, then shows the servers-down
 * text on the same loading screen through runWithMessage.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.SendCallback;
import com.cyvelix.pirate.dialog.LoadingBoatScreen;

import org.anddev.andengine.ext.DebugLog;

class ServerConnectCallback implements SendCallback {

	final UidLoginScene owner;
	private final LoadingBoatScreen loadingScreen;
	private final String uid;
	private final boolean isLogin;

	ServerConnectCallback(UidLoginScene owner, LoadingBoatScreen loadingScreen, String uid, boolean isLogin) {
		this.owner = owner;
		this.loadingScreen = loadingScreen;
		this.uid = uid;
		this.isLogin = isLogin;
	}

	@Override
	public void onSuccess() {
		owner.loginAfterCheck(loadingScreen, uid, isLogin);
	}

	@Override
	public void onFailure() {
		DebugLog.debug(UidLoginScene.TAG, "连接服务失败!");
		owner.runWithMessage(GrandLineApplication.getInstance().getString(R.string.dialog_content_servers_down), loadingScreen);
	}

}
