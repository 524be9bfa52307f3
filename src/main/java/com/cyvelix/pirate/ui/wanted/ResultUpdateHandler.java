/*
 * Attached to the one-second step that SpinUpdater builds. When that step finishes, it replaces
 * the pull hint with the drawn card's name and stops the looping spin sound that SpinStarter
 * started.
 */
package com.cyvelix.pirate.ui.wanted;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.c_2;

class ResultUpdateHandler extends EmptyModifierListener {

	final SpinUpdater updater;

	ResultUpdateHandler(final SpinUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onModifierFinished(final org.anddev.andengine.h.a.h modifier, final c_2 target) {
		updater.wheel.refreshName();
		GrandLineApplication.stopSoundEffect("spin.ogg");
	}

}
