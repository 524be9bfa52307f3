/*
 * Handles the UC SDK initialization result: success resumes the game through the current
 * GrandLineActivity and schedules float button creation, while any nonzero status code calls
 * initialize again with the same activity.
 */
package com.cyvelix.pirate.sdk;

import android.app.Activity;
import android.app.ProgressDialog;

import cn.uc.gamesdk.UCCallbackListener;

import com.cyvelix.pirate.GrandLineActivity;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.DebugLog;

class UcInitCallback implements UCCallbackListener {
	
	final UcSdk sdk;

	private final ProgressDialog dialog;

	private final Activity activity;

	UcInitCallback(UcSdk sdk, ProgressDialog dialog, Activity activity) {
		this.sdk = sdk;
		this.dialog = dialog;
		this.activity = activity;
	}
	
	public void onInitResult(int statusCode, String msg) {
		// Dismissed before branching because a retry through initialize shows a new wait dialog of
		// its own.
		this.dialog.dismiss();
		if (statusCode == 0) {
			DebugLog.debug(UcSdk.tag, "UC SDK 初始化成功");
			((GrandLineActivity) GrandLineApplication.getInstance().getActivity()).resumeGame();
			// Creation is posted to the application handler, so it runs after this callback
			// returns.
			this.sdk.createFloatButton();
		} else {
			DebugLog.debug(UcSdk.tag, "UC SDK 初始化失败! stateCode=" + statusCode + ", msg=" + msg);
			// 如果初始化失败，则尝试重新初始化
			this.sdk.initialize(this.activity);
		}
	}

	@Override
	public void callback(int statusCode, Object arg1) {
		this.onInitResult(statusCode, (String) arg1);
	}
}
