/*
 * Shows the cover art and version text, then starts login from setSceneTransitionListener by
 * connecting the shared client if needed and requesting the server list. A successful connect
 * (through ConnectCallback) and an already-connected client both end in doLogin, whose reply
 * LoginResponseCallback handles. Every failure path goes through showLoginError, which closes the
 * loading dialog and toasts. On a good reply, the platform login helper built in the constructor
 * takes over.
 */
package com.cyvelix.pirate.login;

import android.view.KeyEvent;

import com.cyvelix.pirate.AppVersionInfo;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.GrandLineClient;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendCallback;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.login.uc.UcLoginCallback;
import com.cyvelix.pirate.sdk.PlatformSdkHolder;
import com.cyvelix.pirate.sdk.UcSdk;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.protocol.AbstractHandler;

import org.anddev.andengine.d.g.b;
import org.anddev.andengine.ext.KeyHandlingScene;
import org.anddev.andengine.ext.SceneTransitionListener;
import org.anddev.game.BaseGameScene;

/**
 * 登陆界面，包括 连接服务器，发送请求等
 * 
 */
public class LoginScene extends BaseGameScene implements KeyHandlingScene {

	public LoginScene() {
		// Defaults to showing the platform login dialog.
		this(true);
	}

	public LoginScene(boolean showLoginDialog) {
		super();

		CoverScene coverScene = new CoverScene();

		b versionText = new b(0, 0, GrandLineApplication.getFont("FONT_ID_DEFAULT"), AppVersionInfo.getInstance().getVersionName());
		versionText.e(768 - versionText.h_() - 20, 1280 - versionText.i_());

		d(coverScene);
		d(versionText);

		// loginHelper is assigned here and read by LoginResponseCallback, which calls its login()
		// after a good reply.
		loginHelper = PlatformSdkHolder.getInstance().createPaymentView(this, GrandLineApplication.getInstance().getActivity(), showLoginDialog);
	}

	void showLoginError(LoadingDialog loadingDialog, String message) {
		loadingDialog.close();
		GrandLineApplication.getInstance().showToastText(message);
	}

	private SendCallback createConnectCallback(LoadingDialog loadingDialog) {
		return new ConnectCallback(this, loadingDialog);
	}

	private AbstractHandler createLoginCallback(LoadingDialog loadingDialog) {
		return new LoginResponseCallback(this, loadingDialog);
	}

	final UcLoginCallback loginHelper;

	@Override
	public void onSceneShow() {
	}

	@Override
	public void setSceneTransitionListener(SceneTransitionListener listener) {
		// The incoming listener is neither used nor stored; this call starts the login flow
		// instead.
		UcSdk.showFloatButton();

		LoadingDialog loadingDialog = new LoadingDialog();
		GrandLineClient connection = GrandLineApplication.getFirstStore();
		loadingDialog.createScene();
		if (!connection.isConnected()) {
			// Host and port come from the login.host and login.port system properties, with
			// built-in defaults; the port defaults to 9000.
			connection.connectAsync(System.getProperty("login.host", "gameserver.example"), Integer.getInteger("login.port", 9000), createConnectCallback(loadingDialog));
		} else {
			doLogin(loadingDialog);
		}
	}

	@Override
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back is consumed and shows a notice; other keys return false so they can be handled
		// elsewhere.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GrandLineApplication.getInstance().showNotice();
			handled = true;
		}
		return handled;
	}

	@Override
	public void onSceneHide() {
	}

	@Override
	public void removeSceneTransitionListener(SceneTransitionListener listener) {
		// Completes the transition at once, with nothing else done on hide.
		listener.onTransitionComplete();
	}

	void doLogin(LoadingDialog loadingDialog) {
		try {
			SendRequestManagerHolder.getInstance().sendRequestServerList(createLoginCallback(loadingDialog), new MessageListener(loadingDialog));
		} catch (NetworkUnavailableException e) {
			// Thrown when no network is available; the dialog is closed and the network-fail text
			// is shown.
			showLoginError(loadingDialog, GrandLineApplication.getInstance().getString(R.string.dialog_content_network_fail));
		}
	}
}
