/*
 * Runs an app self-update once a download screen is ready. onScreenReady starts the APK download
 * and stores its success flag in the owner's shared loaded field. onFinished reads that flag and
 * either launches the system package installer or shows an error dialog. Both outcomes end by
 * calling the owner host's login(), through InstallResultCallback or CancelClickListener.
 * onScreenReady must run before onFinished, or onFinished acts on whatever loaded already held.
 */
package com.cyvelix.pirate.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.dialog.ApkDownloader;
import com.cyvelix.pirate.dialog.DownloadListener;
import com.cyvelix.pirate.dialog.DownloadProgressScreen;
import com.cyvelix.pirate.dialog.LoadableScene;

import java.io.File;

import org.anddev.andengine.ext.DebugLog;

class AppUpdateCallback implements DownloadListener {

	final UserDataLoader owner;
	private final Context context;
	private final String apkPath;
	ApkDownloader updateTask;

	AppUpdateCallback(UserDataLoader owner, Context context, String apkPath) {
		this.owner = owner;
		this.context = context;
		this.apkPath = apkPath;
	}

	@Override
	public void onScreenReady(LoadableScene screen) {
		owner.host.onCancel();
		updateTask = ApkDownloader.getInstance();
		// The screen must be a DownloadProgressScreen; any other LoadableScene fails this cast
		// with ClassCastException.
		owner.loaded = updateTask.download(apkPath, (DownloadProgressScreen) screen);
	}

	@Override
	public void onFinished() {
		if (DebugLog.enabled) {
			DebugLog.info(UserDataLoader.TAG, "" + owner.loaded);
		}

		if (owner.loaded) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			// The file handed to the installer is the one at ApkDownloader's static apkPath, typed
			// as an Android package archive.
			intent.setDataAndType(Uri.fromFile(new File(ApkDownloader.apkPath)), "application/vnd.android.package-archive");
			GrandLineApplication.getInstance().getActivity().startForResult(intent, new InstallResultCallback(this));
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("系统提示").setMessage("网络发生异常,请重新下载").setNegativeButton("我知道了", new CancelClickListener(this));

			// The builder is made here but shown through the application handler, so show() runs
			// on that handler's thread.
			GrandLineApplication.getInstance().getHandler().post(new ShowDialogRunnable(this, builder));
		}
	}

}
