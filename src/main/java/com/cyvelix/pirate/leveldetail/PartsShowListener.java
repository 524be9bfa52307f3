/*
 * Final link after MopUpFinishCallback: its a callback slides our part and the enemy part off
 * screen, and the enemy slide-out's listener then closes the dialog.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;

class PartsShowListener implements h {

	final MopUpFinishCallback	callback;

	PartsShowListener(MopUpFinishCallback callback) {
		this.callback = callback;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h modifier, c_2 item) {
		callback.waveListener.startListener.panel.slideOutOurPart();
		callback.waveListener.startListener.panel.slideOutEnemyPart();
	}

	@Override
	public void b(org.anddev.andengine.h.a.h modifier, c_2 item) {
	}

}
