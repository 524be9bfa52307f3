/*
 * A boat loading screen like DownloadProgressScreen, but with no percentage label and with
 * explicit placement through createSceneAt. The no-argument constructor gives no listener and no
 * fastLoad, so no worker thread is started. With a listener, createSceneAt starts
 * LoadingFinishTask on a new thread, which calls onScreenReady and then setProgress(100). b(dt)
 * steps the boat toward the volatile progress target, changes the loadingText width, and on
 * completion calls onFinished and close().
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.SceneTransition;
import org.anddev.andengine.ext.ui.ClippingViewport;
import com.cyvelix.pirate.GrandLineApplication;

public class LoadingBoatScreen extends SceneTransition implements LoadableScene {

	private final org.anddev.andengine.d.f.a_2 boatSprite;
	private final ClippingViewport loadingText;
	private final boolean fastLoad;

	private volatile float progress;
	final LoadingListener listener;
	
	public LoadingBoatScreen() {
	    this(null, false);
	}

	public LoadingBoatScreen(LoadingListener listener, boolean fastLoad) {
		super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication
				.getInstance().getEngine());
		width = 539;
		height = 312;
		this.listener = listener;
		this.fastLoad = fastLoad;
		org.anddev.andengine.d.f.d loadingBg = new org.anddev.andengine.d.f.d(0, 0, 539, 312,
				GrandLineApplication.getTextureRegion("loading_bg.png"));

		org.anddev.andengine.d.f.d water = new org.anddev.andengine.d.f.d(0, 0, 513, 79,
				GrandLineApplication.getTextureRegion("loading_water.png"));
		water.e(12, 217);
		boatSprite = new org.anddev.andengine.d.f.a_2(0, 0, 163, 151,
				GrandLineApplication.getTiledTextureRegion("loading_boat.png", 3, 1));
		if (fastLoad) {
	        boatSprite.e(369, 130);
		} else {
		    boatSprite.e((h_() - boatSprite.h_()) / 2, 130);
		}
		progress = boatSprite.Q();

		loadingText = new ClippingViewport(370, 56, null, false);
		loadingText.d(new org.anddev.andengine.d.f.d(0, 0, 370, 56,
				GrandLineApplication.getTextureRegion("loading_font.png")));
		loadingText.e((h_() - 370) / 2, 40);
		d(loadingBg);
		d(loadingText);
		d(boatSprite);
		d(water);
	}

	private boolean isLoadComplete() {
	    if (fastLoad) return boatSprite.Q() <= 235.0f - 223.0f;
		// Without fastLoad, this holds once setProgress(100) has run, even if the boat is still
		// above 12. With fastLoad, it waits for boatSprite.Q() itself to reach 12 or below.
		return !(progress != 235.0f - 223.0f);
	}

	// Maps the percentage to the x position the boat sails towards.
	public void setProgress(int progress) {
		// For example, 25 gives 357 * 75 / 100 + 235 - 223 = 279.75 as the target.
		if (progress == 100) {
			this.progress = 235.0f - 223.0f;
		} else {
			float totalWidth = 357.0f;
			this.progress = totalWidth
			        * (100 - progress) / 100.0f + 235.0f - 223.0f;
	    }
	}

	@Override
	public org.anddev.andengine.d.d.b createScene() {
		return createSceneAt((1280.0f - i_()) / 2);
	}

    @Override
	protected void b(float dt) {
		if (isLoadComplete()) {
		    if (listener != null) {
		        listener.onFinished();
		    }
			close();
		} else {
			// Steps are a fixed 5 per call. From the fastLoad start of 369 to a target of 279.75
			// takes 18 calls, since 89.25 / 5 = 17.85 rounds up.
			if (boatSprite.Q() > progress) {
				boatSprite.e(boatSprite.Q() - 5, 130);
				if (!boatSprite.isAnimationRunning()) {
					boatSprite.a(100L);
				}
			} else {
			    if (boatSprite.isAnimationRunning()) {
			        boatSprite.f();
			    }
			}
			if (loadingText.h_() < 370) {
				loadingText.setWidth(loadingText.h_() + 5);
			} else {
				loadingText.setWidth(230);
			}
		}
		super.b(dt);
	}

	/**
	 * The worker thread starts before showAt is called. Without a listener, nothing in this class
	 * calls setProgress, so without fastLoad the screen closes itself only after an outside call
	 * sets the target to 12.
	 */
	public org.anddev.andengine.d.d.b createSceneAt(float y) {
	    if (listener != null) {
	        new Thread(new LoadingFinishTask(this)).start();
	    }
		return super.showAt(GrandLineApplication.getInstance().getEngineSettings(), (768.0f - h_()) / 2, y);
	}




}
