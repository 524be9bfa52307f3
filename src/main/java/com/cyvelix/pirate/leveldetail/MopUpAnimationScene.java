package com.cyvelix.pirate.leveldetail;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.f.d;

/**
 * Scene for Mop Up animation.
 * 
 */
public class MopUpAnimationScene extends org.anddev.andengine.d.a_2 {

	/* The image names, in order. */
	private String[]		frameNames	= new String[] { "mopanimation_1.png",
												"mopanimation_2.png",
												"mopanimation_3.png",
												"mopanimation_4.png",
												"mopanimation_5.png",
												"mopanimation_6.png",
												"mopanimation_7.png",
												"mopanimation_8.png" };

	/* The image sprites. */
	private d[]		frames;

	/**
	 * Seconds accumulated since setListener started the animation.
	 */
	private float			elapsed;
	private boolean			running;

	private OnFinishedListener	listener;

	/**
	 * Constructs a new MopUpAnimationScene.
	 */
	public MopUpAnimationScene() {
		// One sprite per name, in the same order as frameNames, so the indices in the update match
		// the image order.
		frames = new d[frameNames.length];
		for (int i = 0; i < frameNames.length; i++) {
			frames[i] = new d(0, 0, 768, 840,
					GrandLineApplication.getTextureRegion(frameNames[i]));
			frames[i].b(false);
			frames[i].e(768 - frames[i].h_(),
					(1280 - frames[i].i_()) / 2);
			this.d(frames[i]);
		}
	}

	/**
	 * Sets the Listener to notify when the animation has finished and
	 * starts the animation.
	 * 
	 * @param listener
	 *            the listener.
	 */
	public void setListener(OnFinishedListener listener) {
		this.listener = listener;
		// Nothing advances until this is set, so the animation clock starts only here.
		this.running = true;
	}

	/**
	 * Calculates which frame should be animated, and notifies the listener
	 * if the animation has finished.
	 */
	@Override
	protected void b(float secondsElapsed) {
		if (running) {
			elapsed += secondsElapsed;

			// Each frame covers a 0.07 second window: frame n applies while elapsed is at most
			// 0.07 * (n + 1), so 0.10 s selects frame 1. Past 0.56 s the last branch ends the
			// animation once.
			if (elapsed <= 0.07f) {
				frames[0].b(true);
			} else if (elapsed <= 0.14f) {
				frames[0].b(false);
				frames[1].b(true);
			} else if (elapsed <= 0.21f) {
				frames[1].b(false);
				frames[2].b(true);
			} else if (elapsed <= 0.28f) {
				frames[2].b(false);
				frames[3].b(true);
			} else if (elapsed <= 0.35f) {
				frames[3].b(false);
				frames[4].b(true);
			} else if (elapsed <= 0.42f) {
				frames[4].b(false);
				frames[5].b(true);
			} else if (elapsed <= 0.49f) {
				frames[5].b(false);
				frames[6].b(true);
			} else if (elapsed <= 0.56f) {
				frames[6].b(false);
				frames[7].b(true);
			} else {
				// This branch runs on the first update past 0.56 seconds and stops the animation,
				// so onFinished is called exactly once.
				running = false;
				frames[7].b(false);
				if (listener != null) {
					// On finished if we have a listener.
					listener.onFinished();
				}
			}
		}
		// The superclass update runs whether or not the animation is running.
		super.b(secondsElapsed);
	}
}
