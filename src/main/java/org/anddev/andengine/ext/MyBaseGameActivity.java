/*
 * Hosts an engine in an Android activity and binds the engine and its render view to the activity
 * lifecycle. onCreate gets the engine from a(), applies its options and installs a
 * RenderSurfaceView that uses the engine as renderer. onResume and onPause then call resumeGame
 * and pauseGame, and mPaused keeps the two alternating. Subclasses can override the hooks
 * onGameResumed and onGamePaused, as well as createRenderSurfaceView and createLayoutParams.
 */
package org.anddev.andengine.ext;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseActivity;

public abstract class MyBaseGameActivity extends BaseActivity
		implements org.anddev.andengine.ui.a_2 {

	protected RenderSurfaceView mRenderSurfaceView; // 用来显示GFX的

	private WakeLock mWakeLock;

	protected org.anddev.andengine.c.a_2 mEngine;

	private boolean mPaused;// 是否已经暂停了？
	private boolean mEngineStarted; // mEngine是否开始了？

	/**
	 * Runs once, in onCreate. Orientation values other than LANDSCAPE and PORTRAIT leave the
	 * requested orientation unchanged.
	 */
	private void applyEngineOptions(final org.anddev.andengine.c.c.a_2 pEngineOptions) {
		if (pEngineOptions.c()) {
			org.anddev.andengine.h.a_2.a(this);
		}

		if (pEngineOptions.i() || pEngineOptions.h()) {
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);// 设置媒体音量，只有当 激活状态时，才控制媒体音量。
		}

		switch (pEngineOptions.d()) {// 设置竖屏还是横屏
		case LANDSCAPE:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case PORTRAIT:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		}
	}

	/**
	 * SCREEN_ON is handed to the helper. Any other option builds a PowerManager wake lock whose
	 * flags are the option's a() value plus ON_AFTER_RELEASE, and keeps it in mWakeLock for
	 * releaseWakeLock.
	 */
	private void applyWakeLockOptions(final org.anddev.andengine.c.c.e pWakeLockOptions) {
		if (pWakeLockOptions == org.anddev.andengine.c.c.e.SCREEN_ON) {
			org.anddev.andengine.h.a_2.b(this);
		} else {
			this.mWakeLock = ((PowerManager) this
					.getSystemService(Context.POWER_SERVICE)).newWakeLock(
					pWakeLockOptions.a() | PowerManager.ON_AFTER_RELEASE,
					"AndEngine");
			try {
				this.mWakeLock.acquire();
				org.anddev.andengine.h.i.b("Wakelog is acquired!");
			} catch (final SecurityException e) {
				org.anddev.andengine.h.i.d("You have to add\n\t<uses-permission android:name=\"android.permission.WAKE_LOCK\"/>\nto your AndroidManifest.xml !",
						e);
			}
		}
	}

	private void resumeGame() {

		// b() and d() run only on the first resume of this activity instance.
		if(!mEngineStarted){
			b();
			d();
			mEngineStarted = true;
		}
		mPaused = false;

		// Runs on every resume, so a new wake lock is created each time, after pauseGame has
		// released the previous one.
		this.applyWakeLockOptions(this.mEngine.d().j());// 设置保持唤醒

		org.anddev.andengine.h.i.a("engine onResume ....,activity=" + this);
		mEngine.k();
		mRenderSurfaceView.b();

		mEngine.a();

		// 恢复时，回调onGameResumed函数
		onGameResumed();
	}

	/**
	 * Releases the wake lock first, then calls the engine's l() and b() and the view's a(), and
	 * runs the onGamePaused hook last.
	 */
	private void pauseGame() {
		mPaused = true;
		// 停止锁屏
		this.releaseWakeLock();

		mEngine.l();
		mEngine.b();

		org.anddev.andengine.h.i.a("pause RenderSurfaceView ,activity=" + this);
		mRenderSurfaceView.a();
		// 停止时，回调onGamePaused函数
		onGamePaused();
	}

	/**
	 * Releases only a lock that exists and is still held, so a second call, or a call before any
	 * acquire, does nothing.
	 */
	private void releaseWakeLock() {
		if ((this.mWakeLock != null) && (this.mWakeLock.isHeld() == true)) {
			this.mWakeLock.release();
			org.anddev.andengine.h.i.b("Wakelog is released!");
		}
	}

	protected void createRenderSurfaceView() {
		// 产生绘图面板
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setEGLConfigChooser(false);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		setContentView(this.mRenderSurfaceView, this.createLayoutParams()); // 显示绘图面板
	}

	/**
	 * Empty hook, called at the end of each resumeGame.
	 */
	public void onGameResumed() {

	}

	public void onGamePaused() {

	}

	protected FrameLayout.LayoutParams createLayoutParams() {
		final FrameLayout.LayoutParams LAYOUT_PARAMS = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		LAYOUT_PARAMS.gravity = Gravity.CENTER;
		return LAYOUT_PARAMS;
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		org.anddev.andengine.h.i.a("Activity onCreate...pSvaedInstanceState="
				+ pSavedInstanceState + ",activity=" + this);
		// Starting with mPaused true makes the first onResume run resumeGame.
		mPaused = true;
		// engine 实例化
		this.mEngine = a();

		this.applyEngineOptions(this.mEngine.d());
		this.createRenderSurfaceView();

		// When the activity is recreated from saved state, the engine's k() is also called here,
		// before onResume calls it again.
		if (pSavedInstanceState != null) {
			org.anddev.andengine.h.i.a("pSaveInstanceState is NOT NULL! mEngine onResume!");
			mEngine.k();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		org.anddev.andengine.h.i.a("Activity onDestroy...,activity=" + this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		org.anddev.andengine.h.i.a("Activity onPause!,activity=" + this);

		// The mPaused guard keeps pauseGame from running twice in a row.
		if (mPaused == false) {
			pauseGame();
		}

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		org.anddev.andengine.h.i.a("onRestoreInstanceState! savedInstanceState= "
				+ savedInstanceState + ",activity=" + this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		org.anddev.andengine.h.i.a("Activity onResume!,activity=" + this);

		// Resumes only on first start or after a pause, so a repeated onResume does not run
		// resumeGame twice.
		if (mPaused == true) {
			resumeGame();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		org.anddev.andengine.h.i.a("onSaveInstanceState! outState=" + outState + ",activity="
				+ this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		org.anddev.andengine.h.i.a("Activity onStart!,activity=" + this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		org.anddev.andengine.h.i.a("Activity onStop!,activity=" + this);
	}

}
