/*
 * Runs when the MopUpAnimationScene reports its end: it makes both part sprites visible again,
 * then hands the panel a b built with .2f and a PartsShowListener, which slides both parts out.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.d.b.b;

class MopUpFinishCallback implements OnFinishedListener {

	final MopUpWaveListener waveListener;

	MopUpFinishCallback(MopUpWaveListener waveListener) {
		this.waveListener = waveListener;
	}

	@Override
	public void onFinished() {
		/* Show the part sprites again. */
		waveListener.startListener.panel.ourPartSprite.b(true);
		waveListener.startListener.panel.enemyPartSprite.b(true);

		waveListener.startListener.panel.a(
				new b(.2f, new PartsShowListener(this)));
	}
}
