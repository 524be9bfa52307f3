/*
 * Logs in by uid on top of UserDataLoader. login stores the uid and creates a loading screen, then
 * either connects first and checks for a different saved user (guide flag set) or sends the login
 * request at once. A saved user name that differs from the stored uid triggers a prompt whose
 * positive answer calls sendLogin. The reply goes to LoginResponseHandler2, and onDataApplied
 * later saves the uid into the settings credentials.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.AppVersionInfo;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.GrandLineClient;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.login.uc.UcLoginCallback;
import com.cyvelix.pirate.dialog.LoadingBoatScreen;

import org.anddev.andengine.ext.DebugLog;

public class UidLoginScene extends UserDataLoader {

	static final String TAG = UidLoginScene.class.getSimpleName();

	public UidLoginScene(UcLoginCallback loginHelper) {
		super(loginHelper);
	}

	String uid;

	final void loginAfterCheck(LoadingBoatScreen session, String uid, boolean isGuide) {
		String preUid = GrandLineApplication.getInstance().getSettingsData().getUserName();

		// Compares against the uid field set by login, not the parameter. A null or empty saved
		// name skips the prompt and goes straight to sendLogin.
		if (preUid != null && preUid.length() != 0 && !preUid.equals(this.uid)) {
			showLoading(session, GrandLineApplication.getFirstStore(), true, new RetryLoginCallback(this, session, uid, isGuide));
		} else {
			sendLogin(session, uid, isGuide);
		}
	}

	final void sendLogin(LoadingBoatScreen session, String uid, boolean isGuide) {
		LoginResponseHandler2 packetHandler = new LoginResponseHandler2(this, session, uid, isGuide);

		try {
			// A fixed string is sent with the version code and whether the data folder is present.
			SendRequestManagerHolder.getInstance().sendLoginUserServerByOther(uid, "0001", AppVersionInfo.getInstance().getVersionCode(), AppVersionInfo.getInstance().isDataFolderPresent(), packetHandler);
		} catch (NetworkUnavailableException e) {
			runWithMessage(GrandLineApplication.getInstance().getString(R.string.dialog_content_servers_down), session);
		}
	}

	@Override
	protected void onDataApplied() {
		// Stores the current uid field, with null for the second credential value.
		GrandLineApplication.getInstance().getSettingsData().setCredentials(uid, null);
	}

	public void login(String uid, boolean isGuide) {
		this.uid = uid;

		LoadingBoatScreen loadingBoatScreen = new LoadingBoatScreen();
		loadingBoatScreen.createScene();

		if (isGuide) {
			GrandLineClient connection = GrandLineApplication.getFirstStore();
			if (!connection.isConnected()) {
				// host.onCancel() runs before connecting, and only on this path.
				host.onCancel();

				DebugLog.debug(TAG, "连接服务器... UID=" + uid);
				connection.connectAsync(System.getProperty("login.host", "gameserver.example"), Integer.getInteger("login.port", 9000), new ServerConnectCallback(this, loadingBoatScreen, uid, isGuide));
			} else {
				loginAfterCheck(loadingBoatScreen, uid, isGuide);
			}
		} else {
			// Without the guide flag, the connection check and the saved-user comparison are both
			// skipped.
			sendLogin(loadingBoatScreen, uid, isGuide);
		}
	}
}
