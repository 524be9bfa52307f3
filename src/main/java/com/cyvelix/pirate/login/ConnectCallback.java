/*
 * Receives the result of LoginScene's asynchronous server connect. Success continues straight to
 * doLogin with the same loading dialog. Failure logs, then closes that dialog and toasts the
 * servers-down text through showLoginError.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.SendCallback;
import com.cyvelix.pirate.dialog.LoadingDialog;

import org.anddev.andengine.ext.DebugLog;

class ConnectCallback implements SendCallback {

	final LoginScene owner;
	private final LoadingDialog loadingDialog;

	ConnectCallback(LoginScene owner, LoadingDialog loadingDialog) {
		this.owner = owner;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onSuccess() {
		owner.doLogin(loadingDialog);
	}

	@Override
	public void onFailure() {
		DebugLog.debug("LoginScene", "getConnectCallback... failed");
		owner.showLoginError(loadingDialog, GrandLineApplication.getInstance().getString(R.string.dialog_content_servers_down));
	}

}
