package com.cyvelix.pirate.ui.wanted;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.c_2;

/**
 * Reveals the drawn name and stops the sound looped since SpinStarter.
 */
class ResultUpdateHandler extends org.anddev.andengine.ext.c.b {

	final SpinUpdater updater;

	ResultUpdateHandler(final SpinUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void b(final org.anddev.andengine.h.a.h modifier, final c_2 target) {
		updater.wheel.refreshName();
		GrandLineApplication.stopSoundEffect("spin.ogg");
	}

}
