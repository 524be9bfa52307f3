/*
 * Implements PlatformSdk on top of the UC game SDK. initialize stores the activity in a static
 * field, sets orientation and login UI, shows a non-cancelable wait dialog and starts SDK init;
 * UcInitCallback then resumes the game and creates the float button, or retries. Payments and
 * float button changes are wrapped in Runnables and posted to the application handler, and those
 * Runnables read the shared static activity, so initialize must run before them. Of the lifecycle
 * hooks, only onDestroy does any work.
 */
package com.cyvelix.pirate.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.login.uc.UcLogin;
import com.cyvelix.pirate.login.uc.UcLoginCallback;

import org.anddev.andengine.ext.DebugLog;

public class UcSdk implements PlatformSdk {

	final static String tag = UcSdk.class.getSimpleName();

	/**
	 * Shared with the package's Runnables and callbacks; overwritten on each initialize call,
	 * including retries.
	 */
	static Activity activity;

	private static final UCLogLevel logLevel = UCLogLevel.DEBUG;

	public UcSdk() {
	}

	private UCCallbackListener createInitCallback(Activity activity, ProgressDialog waitDialog) {
		return new UcInitCallback(this, waitDialog, activity);
	}

	/**
	 * Package-private so UcPaymentTask can build a listener that carries the order string.
	 */
	UCCallbackListener createPayCallback(String cpOrder, SdkCallback callback) {
		return new UcPayCallback(this, cpOrder, callback);
	}

	/**
	 * The change is posted to the application handler rather than made here, so it happens when
	 * that handler runs the task.
	 */
	private static void setFloatButtonVisible(boolean visible) {
		GrandLineApplication.getInstance().getHandler().post(new FloatButtonToggler(visible));
	}

	public static void showFloatButton() {
		setFloatButtonVisible(true);
	}

	public static void hideFloatButton() {
		setFloatButtonVisible(false);
	}

	final void createFloatButton() {
		GrandLineApplication.getInstance().getHandler().post(new UcFloatButtonCreator(this));
	}
	
	@Override
	public UcLoginCallback createPaymentView(org.anddev.andengine.d.d.b dialog, Activity activity, boolean bool) {
		return new UcLogin(activity, bool);
	}

	@Override
	public String getChannelName() {
		return Channel.uc.getChannelId();
	}

	@Override
	public void initialize(Activity activity) {
		UcSdk.activity = activity;

		GameParamInfo gameParamInfo = new GameParamInfo();
		gameParamInfo.setCpId(0);
		gameParamInfo.setGameId(0);
		gameParamInfo.setServerId(0);
		gameParamInfo.setFeatureSwitch(new FeatureSwitch(true, false));

		UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
		UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

		// Shown before initSDK and dismissed by UcInitCallback, or below if the listener is
		// rejected; setCancelable(false) keeps the user from closing it in between.
		final ProgressDialog waitDialog = ProgressDialog.show(activity, "", "正在初始化", true);
		waitDialog.setCancelable(false);

		try {
			UCGameSDK.defaultSDK().initSDK(activity, logLevel, false, gameParamInfo, createInitCallback(activity, waitDialog));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
			waitDialog.dismiss();
		}
	}
	
	@Override
	public void pay(final Activity activity, final String _customInfo, final int _flag, final int _amount,
			final SdkCallback callback) {
		// The session id is read only for the debug log; pay returns at once and the payment
		// starts when the handler runs UcPaymentTask.
		String sid = UCGameSDK.defaultSDK().getSid();
		DebugLog.debug(tag, "uc pay... sid=" + sid);
		GrandLineApplication.getInstance().getHandler().post(new UcPaymentTask(this, _amount, _customInfo, activity, callback));
	}

	@Override
	public void attachApplication(Application application) {
	}
	
	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}
	
	@Override
	public void onDestroy(Activity activity) {
		UCGameSDK.defaultSDK().exitSDK();
		UCGameSDK.defaultSDK().destoryFloatButton(activity);
	}

	@Override
	public String getCurrencyCode() {
		return Currency.RMB.getCode();
	}
}
