/*
 * Handles the server-list reply for LoginScene. Every failure path closes the loading dialog and
 * toasts through showLoginError. A reply with OK status and byte 0 under key 10 also closes the
 * dialog, then hands over to the platform login helper.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

class LoginResponseCallback extends AbstractHandler {

	final LoginScene owner;
	private final LoadingDialog loadingDialog;

	LoginResponseCallback(LoginScene owner, LoadingDialog loadingDialog) {
		super();
		this.owner = owner;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onOpen(Transaction transaction) {
		// onOpen is treated as a network failure and shows the login network-failure text.
		owner.showLoginError(loadingDialog, GrandLineApplication.getInstance().getString(R.string.login_fail_network));
	}

	@Override
	public void onClose(Transaction transaction) {
		Response response = transaction.getResponse();
		if (response.getStatus() == StatusCode.OK) {
			byte code = response.getByte((byte) 10);
			if (code == 0) {
				// Fields 11 and 12 are read here, but their values are not kept.
				response.getField((byte) 11);
				response.getField((byte) 12);

				loadingDialog.close();
				owner.loginHelper.login();
			} else {
				// A non-zero code is put into the message, e.g. code 3 shows 3.
				owner.showLoginError(loadingDialog, GrandLineApplication.getInstance().getString(R.string.login_fail_unkow_code, Byte.valueOf(code)));
			}
		} else {
			// A non-OK status puts its status code into the protocol-failure message.
			owner.showLoginError(loadingDialog, GrandLineApplication.getInstance().getString(R.string.login_fail_protocol, Byte.valueOf(response.getStatus().getCode())));
		}

	}

}
