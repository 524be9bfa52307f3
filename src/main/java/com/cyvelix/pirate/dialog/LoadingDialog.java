/*
 * Loading popup with a static scene, four heart sprites and a radio-wave sprite. When a
 * LoadingListener is given, showAt starts a worker thread that runs onScreenReady and then sets
 * loaded. The b override sees that flag, closes the popup and calls onFinished. Without a listener
 * no thread starts and loaded stays false, so closing is left to whoever holds the dialog.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.SceneTransition;
import com.cyvelix.pirate.GrandLineApplication;

public class LoadingDialog extends SceneTransition implements LoadableScene {
	/**
	 * Null when built through the no-argument constructor; each use here checks for null or is
	 * reached only when it is set.
	 */
	final LoadingListener callback;
	/**
	 * The heart fields are package-private so HeartAnimationHandler can reach them.
	 */
	org.anddev.andengine.d.f.d heart1;
	org.anddev.andengine.d.f.d heart2;
	org.anddev.andengine.d.f.d heart3;
	org.anddev.andengine.d.f.d heart4;

	public LoadingDialog() {
		this(null);
	}

	public LoadingDialog(LoadingListener callback) {
		super(GrandLineApplication.getInstance().getSceneStack(),
				GrandLineApplication.getInstance().getEngine());
		this.callback = callback;

		org.anddev.andengine.d.f.d main = new org.anddev.andengine.d.f.d(0, 0, 539, 312,
				GrandLineApplication.getTextureRegion("loading_bg.png"));

		width = main.h_();
		height = main.i_();

		this.d(main);

		main.d(new org.anddev.andengine.d.f.d(120, 320 - 300, 174, 64,
				GrandLineApplication
						.getTextureRegion("loading_phoneinsect.png")));

		heart1 = new org.anddev.andengine.d.f.d(539 - 239, 320 - 260, 22, 22,
				GrandLineApplication.getTextureRegion("heart_1.png"));
		main.d(heart1);

		heart2 = new org.anddev.andengine.d.f.d(539 - 193, 320 - 284, 49, 50,
				GrandLineApplication.getTextureRegion("heart_2.png"));
		main.d(heart2);

		heart3 = new org.anddev.andengine.d.f.d(539 - 129, 320 - 240, 42, 33,
				GrandLineApplication.getTextureRegion("heart_3.png"));
		main.d(heart3);

		heart4 = new org.anddev.andengine.d.f.d(539 - 89, 320 - 200, 16, 17,
				GrandLineApplication.getTextureRegion("heart_4.png"));
		main.d(heart4);

		main.d(new org.anddev.andengine.d.f.d(0, 320 - 308, 146, 286,
				GrandLineApplication.getTextureRegion("snail_man.png")));
		main.d(new org.anddev.andengine.d.f.d(380, 320 - 210, 140, 183,
				GrandLineApplication.getTextureRegion("snail_women.png")));

		org.anddev.andengine.d.f.a_2 radioWave = new org.anddev.andengine.d.f.a_2(138, 320 - 233, 259, 193,
				GrandLineApplication.getTiledTextureRegion("radio_wave.png", 6,
						1));
		radioWave.a(260L);
		main.d(radioWave);


		// The heart handler uses the heart fields, so they are all assigned before this call.
		this.a(createAnimationHandler());
	}

	private org.anddev.andengine.c.b.a_2 createAnimationHandler() {
		return new HeartAnimationHandler(this);

	}

	@Override
	public org.anddev.andengine.d.d.b createScene() {
		// With i_() at 312, for example, the yOffset becomes (1280 - 312) / 2 = 484.
		return showAt((1280 - this.i_()) / 2f);
	}

	/**
	 * Starts at 1 so the first heart change comes once 0.5 more has been added, at the 1.5
	 * threshold in HeartAnimationHandler.
	 */
	float elapsed = 1f;

	/**
	 * Written by the LoadingDialogTask thread and read in b, so volatile makes the write visible
	 * across threads.
	 */
	volatile boolean loaded = false;

	@Override
	protected void b(float pSecondsElapsed) {
		// close is called before onFinished, so the listener runs after the popup has been closed.
		if (loaded) {
			close();
			if (callback != null) {
				callback.onFinished();
			}
		}
		super.b(pSecondsElapsed);
	}

	public org.anddev.andengine.d.d.b showAt(float yOffset) {
		// Only a dialog with a callback gets a worker thread, and onScreenReady then runs off the
		// calling thread.
		if (callback != null) {
			new Thread(new LoadingDialogTask(this)).start();
		}

		return super.showAt(GrandLineApplication.getInstance()
				.getEngineSettings(), (768 - this.h_()) / 2f, yOffset);
	}

}
