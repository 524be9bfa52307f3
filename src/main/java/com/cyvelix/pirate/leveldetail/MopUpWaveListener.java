/*
 * Links the step queued by MopUpStartListener to the animation: its a callback gives the stored
 * MopUpAnimationScene a MopUpFinishCallback, and setListener also sets the scene running; b is
 * empty.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;

class MopUpWaveListener implements h {

	final MopUpStartListener	startListener;
	private final MopUpAnimationScene	animation;

	MopUpWaveListener(MopUpStartListener startListener, MopUpAnimationScene animation) {
		this.startListener = startListener;
		this.animation = animation;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h modifier, c_2 item) {
		// Start the animation.
		animation.setListener(new MopUpFinishCallback(MopUpWaveListener.this));
	}

	@Override
	public void b(org.anddev.andengine.h.a.h modifier, c_2 item) {
	}
}
