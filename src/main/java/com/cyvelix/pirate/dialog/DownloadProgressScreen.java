/*
 * Shows a loading screen where boatSprite steps toward a progress target while a text label shows
 * a percentage. createScene starts a DownloadStartTask thread when a listener is set, and that
 * thread calls onScreenReady and then setProgress(100). Because setProgress runs off the thread
 * that calls b(dt), the target and the label value are volatile, and b(dt) reads each into a local
 * once per call. Each call passes boatSprite.Q() minus 5 to e() while Q() is above the target,
 * starting or stopping the animation. Once isLoadComplete holds, it calls onFinished and close().
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.SceneTransition;
import org.anddev.andengine.ext.ui.ClippingViewport;
import com.cyvelix.pirate.GrandLineApplication;

public class DownloadProgressScreen extends SceneTransition implements LoadableScene {

	private final org.anddev.andengine.d.f.a_2 boatSprite;
	private final ClippingViewport loadingText;
	private final boolean fastLoad;

	/**
	 * Starts equal to the boat's initial Q(), so the boat does not step until setProgress lowers
	 * the target.
	 */
	private volatile float progress;
	private final org.anddev.andengine.d.g.a_2 progressText;
	private volatile String progressValue = "";
	/**
	 * Touched only in b(), so progressText is updated only when progressValue has changed since
	 * the last call.
	 */
	private String shownValue = "";
	
	
	final DownloadListener listener;
	
	public DownloadProgressScreen(DownloadListener listener, boolean fastLoad) {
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
	    progressText = new org.anddev.andengine.d.g.a_2(0, 0, GrandLineApplication.getFont("FONT_ID_LOGIN"), progressValue, 10);
	    progressText.e(456, 56);
	    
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
	            GrandLineApplication.getTextureRegion("inthedownload.png")));
	    loadingText.e((h_() - 370) / 2, 40);
	    d(loadingBg);
	    d(loadingText);
	    d(boatSprite);
	    d(water);
	    d(progressText);	
	}

	private boolean isLoadComplete() {
	    // With fastLoad, completion waits for boatSprite.Q() itself to reach 12 or below. Without
	    // it, completion holds as soon as setProgress(100) sets the target to exactly 12, even
	    // while the boat is still stepping.
	    if (fastLoad) return boatSprite.Q() <= 235.0f - 223.0f;
		return !(progress != 235.0f - 223.0f);
	}

	// Maps the percentage to the x position the boat sails towards and shows it as text.
	public void setProgress(int progress) {
		// Worked values: 50 gives 357 * 50 / 100 + 235 - 223 = 190.5, and 0 gives 369, the same
		// value given to boatSprite.e in the fastLoad branch. Inputs are not clamped, so 110 gives
		// -23.7.
		if (progress == 100) {
			this.progress = 235.0f - 223.0f;
		} else {
			float totalWidth = 357.0f;
			this.progress = totalWidth
			        * (100 - progress) / 100.0f + 235.0f - 223.0f;
	    }
		// Stored as a bare number; b() appends the percent sign when it updates progressText.
		progressValue = progress + "";
	}

	@Override
	public org.anddev.andengine.d.d.b createScene() {
		// Without a listener no thread starts, so the target changes only through outside
		// setProgress calls.
		if (listener != null) {
	        new Thread(new DownloadStartTask(this)).start();
	    }
		return super.show(GrandLineApplication.getInstance().getEngineSettings());	
	}
	
	@Override
	protected void b(float dt) {
	    String value = progressValue;
	    if (!value.equals(shownValue)) {
	        shownValue = value;
	        progressText.a(value + "%");
	    }
	    // Once complete, onFinished and close() run on this call, the stepping below is skipped,
	    // and super.b(dt) still runs.
	    if (isLoadComplete()) {
	        if (listener != null) {
	            listener.onFinished();
	        }
	        close();
	    } else {
	        // The step is a fixed 5 per call and does not use dt. For example, going from 369 to a
	        // target of 12 takes 72 calls, since 357 / 5 = 71.4 rounds up.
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
	
}
