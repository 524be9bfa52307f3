/*
 * Handles the login reply for UserDataLoader. Codes 0 and 1 count as success and pass the packet
 * to a new LoginFinishRunnable thread. onOpen and any other code show a message on the loading
 * screen through runWithMessage.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.RewardSource;
import com.cyvelix.pirate.dialog.LoadingBoatScreen;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;

import org.anddev.andengine.ext.DebugLog;

class LoginResponseHandler extends AbstractHandler {

	final UserDataLoader owner;
	private final LoadingBoatScreen callback;
	private final boolean clearCache;
	private final boolean saveLogin;
	private final long loginTime;

	LoginResponseHandler(UserDataLoader owner, LoadingBoatScreen callback, boolean clearCache, boolean saveLogin, long loginTime) {
		this.owner = owner;
		this.callback = callback;
		this.clearCache = clearCache;
		this.saveLogin = saveLogin;
		this.loginTime = loginTime;
	}

	@Override
	public void onOpen(Transaction transaction) {
		owner.runWithMessage(GrandLineApplication.getInstance().getString(R.string.load_login), callback);
	}

	@Override
	public void onClose(Transaction transaction) {
		Response packet = transaction.getResponse();

		byte code = packet.getEntry(UserDataLoader.keyTagE).byteValue();
		if (DebugLog.enabled) {
			DebugLog.debug(UserDataLoader.TAG, "login ... code is " + code);
		}

		if (code == 0 || code == 1) {
			if (code == 1) {
				// Only code 1 reports the keyTagH value to the sound manager's track with the
				// register reward label.
				GrandLineApplication.getInstance().getSoundManager().track(packet.getValue(UserDataLoader.keyTagH), RewardSource.register.getLabel());
			}

			// The finishing work runs on its own thread, so onClose returns before the database
			// and user-data work is done.
			new Thread(new LoginFinishRunnable(this, clearCache, packet, saveLogin, callback, loginTime)).start();
		} else {
			// Any other code goes into the unknown-code message, e.g. code 5 shows 5.
			owner.runWithMessage(GrandLineApplication.getInstance().getString(R.string.load_fail_unkow_code, Byte.valueOf(code)), callback);
		}
	}

}
