/*
 * Passed to the result object that SpinUpdater builds. When it fires, it tells the spinner's
 * source the draw is done, which switches the screen to the prepared scene.
 */
package com.cyvelix.pirate.ui.wanted;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class ShowResultHandler extends EmptyModifierListener {

	final SpinUpdater updater;

	ShowResultHandler(final SpinUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onModifierFinished(final org.anddev.andengine.h.a.h modifier, final c_2 target) {
		updater.wheel.source.onDrawFinished();
	}
}
