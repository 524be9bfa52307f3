/*
 * Answers the different-user prompt that UidLoginScene.loginAfterCheck shows. Positive closes it
 * and sends the login with the stored uid and flag. Negative closes it, returns to login, then
 * calls onLogout on the host, in that order.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.ui.DialogListener;
import com.cyvelix.pirate.dialog.LoadingBoatScreen;

import org.anddev.andengine.ext.DialogController;

class RetryLoginCallback extends DialogListener {

	final UidLoginScene owner;
	private final LoadingBoatScreen loadingScreen;
	private final String uid;
	private final boolean isLogin;

	RetryLoginCallback(UidLoginScene owner, LoadingBoatScreen loadingScreen, String uid, boolean isLogin) {
		this.owner = owner;
		this.loadingScreen = loadingScreen;
		this.uid = uid;
		this.isLogin = isLogin;
	}

	@Override
	public void onPositive(DialogController controller) {
		controller.close();
		owner.sendLogin(loadingScreen, uid, isLogin);
	}

	@Override
	public void onNegative(DialogController controller) {
		controller.close();
		owner.host.login();
		owner.host.onLogout();
	}

}
