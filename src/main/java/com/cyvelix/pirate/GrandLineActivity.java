/*
 * Android game activity that ties the application's shared engine, assets and platform SDK into
 * the activity lifecycle. onCreate sets up the SDK and a FeedbackAgent. The engine hooks then run:
 * onLoadEngine returns the application's engine, onLoadResources registers textures, fonts and a
 * sound and then builds the intro scene from them, and onSetContentView attaches the engine to the
 * render view. showStartScene and resumeGame switch scenes on the application's scene stack.
 * Pause, resume and destroy are passed on to the platform SDK.
 */
package com.cyvelix.pirate;

import org.anddev.andengine.ext.DebugLog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import com.cyvelix.pirate.login.LoginScene;
import com.cyvelix.pirate.sdk.PlatformSdkHolder;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.umeng.fb.FeedbackAgent;

import org.anddev.andengine.d.e.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.game.BaseGameScene;
import org.anddev.game.FontManager;
import org.anddev.game.GameActivity;
import org.anddev.game.IntroScene;
import org.anddev.game.TextureLoader;

public class GrandLineActivity extends GameActivity {
	private static final String TAG = "GrandLineActivity";

	/**
	 * Created in onCreate; releaseWakeLock dereferences it, so it needs onCreate to have run.
	 */
	private FeedbackAgent agent;

	/**
	 * Null until onLoadResources builds it; resumeGame puts this same instance back on the scene
	 * stack.
	 */
	private IntroScene scene;
	
	private void loadFonts(TextureLoader loader) {
		loader.onAssetFound("font3_0.png", "texture/font3_0.png", false);
		loader.onAssetFound("font6_1.png", "texture/font6_1.png", false);
		loader.onAssetFound("font6_2.png", "texture/font6_2.png", false);

	}
	
	
	/**
	 * Needs loadResources to have run first, since it looks up the texture region registered under
	 * "uc_logo.jpg".
	 */
	private IntroScene createScene() {
		float scale = 3.0f;
		ActivityResumeListener handler = new ActivityResumeListener(this);
		int x = 0;
		int y = 0;
		float width = 768;
		float height = 1280;
		// The position and size given here cover the full 768 by 1280 area that is also passed to
		// IntroScene below.
		d dc = new d(x, y, width, height, GrandLineApplication.getTextureRegion("uc_logo.jpg"));
		IntroScene introScene = new IntroScene(768, 1280, handler, scale,
				new b[] { dc });
		return introScene;
	}

	/**
	 * Network is checked first, so an account id matters only offline. Online gives LoginScene.
	 * Offline with an account id gives CoverScene with the pause dialog. Offline without one gives
	 * CoverScene with the network-error dialog.
	 */
	final void showStartScene() {
		BaseGameScene mMenuScene;
		if (GrandLineApplication.getInstance().isNetworkConnected()) {
			mMenuScene = new LoginScene();
		} else if (GrandLineApplication.getInstance().hasAccountId()) {
			ConfirmDialog dialog = pauseGame();
			mMenuScene = new CoverScene(dialog);
		} else {
			ConfirmDialog dialog = createNetworkErrorDialog();
			mMenuScene = new CoverScene(dialog);
		}
		GrandLineApplication.getInstance().getSceneStack().setScene(mMenuScene);
	}

	/**
	 * The exit-button label goes with the cancel listener, and the system-exit label goes with the
	 * listener that exits the game.
	 */
	private ConfirmDialog createNetworkErrorDialog() {
		CancelClickListener cancel = new CancelClickListener(this);
		ExitGameClickListener exit = new ExitGameClickListener(this);
		ConfirmDialog mPauseDialog = new ConfirmDialog(this,
				getString(R.string.network), getString(R.string.exit_button),
				cancel, getString(R.string.system_exit), exit);
		return mPauseDialog;
	}

	/**
	 * The result comes back through ActivityResultListener bound to this activity.
	 */
	final void openWirelessSettings() {
		Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
		startForResult(intent, new ActivityResultListener(this));
	}

	/**
	 * Registers each asset under a lookup key that other code uses, such as "uc_logo.jpg" in
	 * createScene. The map manager also serves as the FontManager that fonts are created on. The
	 * two dialog-content fonts have identical settings under different ids.
	 */
	private void loadResources() {
		TextureLoader loader = GrandLineApplication.getInstance()
				.getTextureLoader();
		loader.onAssetFound("cover.jpg", "texture/cover.jpg", false);
		loader.onAssetFound("cover_title.png", "texture/cover_title.png",
				false);
		loader.onAssetFound("cover_lighting_effect.png",
				"texture/cover_lighting_effect.png", false);
		loader.onAssetFound("bead_1.png", "texture/bead_1.png", false);
		loader.onAssetFound("bead_2.png", "texture/bead_2.png", false);
		loader.onAssetFound("bead_3.png", "texture/bead_3.png", false);
		loader.onAssetFound("bead_4.png", "texture/bead_4.png", false);
		loader.onAssetFound("bead_5.png", "texture/bead_5.png", false);
		loader.onAssetFound("before_load.sheet", "texture/before_load.sheet",
				false);
		loader.onAssetFound("inthedownload.png", "texture/inthedownload.png",
				false);
		loader.onAssetFound("uc_logo.jpg", "texture/uc_logo.jpg", false);
		loader.onAssetFound("10140.png", "texture/body/10140.png", false);
		loader.onAssetFound("talk_frame.png", "texture/talk_frame.png", false);
		GrandLineApplication
				.getInstance()
				.getMapManager()
				.createFontFromAsset("FONT_ID_LOGIN", "font/jiantizi.ttf",
						30.0f, true, Color.BLACK);

		loadFonts(loader);

		GrandLineApplication.getInstance().getResourceManager()
				.onAssetFound("tap.ogg", "sound/tap.ogg", false);
		
		FontManager fontManager = GrandLineApplication.getInstance()
				.getMapManager();
		fontManager.createFontFromTypeface("FONT_ID_DEFAULT", Typeface.create(
				Typeface.DEFAULT, 0), 32, true, Color.WHITE);
		fontManager.createFontFromAsset("FONT_ID_DIALOG_TITLE",
				"font/jiantizi.ttf", 60.0f, true, Color.DKGRAY);
		fontManager.createSizedFontFromAsset("FONT_ID_DIALOG_CONTENT",
				"font/jiantizi.ttf", 40.0f, true, Color.BLACK, 1024, 1024);
		fontManager.createSizedFontFromAsset("FONT_ID_DIALOG_CONTENT_BLACK",
				"font/jiantizi.ttf", 40.0f, true, Color.BLACK, 1024, 1024);
	}

	/**
	 * Each call returns a new listener bound to this activity.
	 */
	final LoadingListener createEngineListener() {
		return new GameLoadingListener(this);
	}
	
	/**
	 * The engine belongs to the application, and this activity does not create its own.
	 */
	@Override
	public org.anddev.andengine.c.a_2 onLoadEngine() {
		if (DebugLog.enabled){
			DebugLog.debug(TAG, "on load engine!");
		}
		return GrandLineApplication.getInstance().getEngine();
	}

	/**
	 * The order matters: createScene reads a texture that loadResources registers.
	 */
	@Override
	public void onLoadResources() {
		loadResources();
		this.scene = createScene();
	}

	@Override
	protected void onSetContentView() {
		// The layout must be set before findViewById can find the render view, which then gets
		// mEngine as its renderer.
		super.setContentView(R.layout.game_layout);
		mRenderSurfaceView = (RenderSurfaceView) findViewById(R.id.rendersurfaceview);
		mRenderSurfaceView.setEGLConfigChooser(false);
		mRenderSurfaceView.setRenderer(mEngine);
	}

	@Override
	public void onLoadComplete() {
		DebugLog.debug(TAG, "on load complete!");
	}

	public void resumeGame() {
		GrandLineApplication.getInstance().getSceneStack().setScene(this.scene);
	}

	/**
	 * Builds the continue/exit dialog without showing it, and each call makes a new dialog. The
	 * restart listener is paired with the continue labels.
	 */
	public ConfirmDialog pauseGame() {
		RestartClickListener restart = new RestartClickListener(this);
		BackClickListener exit = new BackClickListener(this);

		ConfirmDialog mPauseDialog = new ConfirmDialog(this,
				getString(R.string.continue_button),
				getString(R.string.continue_text), restart,
				getString(R.string.exit_button), exit);
		return mPauseDialog;
	}

	public void releaseWakeLock() {
		agent.startFeedbackActivity();
	}


	/**
	 * The platform SDK is initialized before the feedback agent is created and synced.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformSdkHolder.getInstance().initialize(this);
		agent = new FeedbackAgent(this);
		agent.sync();
		
	}

	/**
	 * Once the application reports ready, the SDK is torn down and System.exit(0) ends the whole
	 * process rather than only this activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (GrandLineApplication.getInstance().isReady()) {
			PlatformSdkHolder.getInstance().onDestroy(this);
			System.exit(0);
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Called after super.onPause, so the SDK sees the pause once the activity has handled it.
		PlatformSdkHolder.getInstance().onPause(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		PlatformSdkHolder.getInstance().onResume(this);
	}
}
