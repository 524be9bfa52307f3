/*
 * Fires at the end of SpinStarter's three-second timer and sets the spinner's ready flag.
 * SpinUpdater checks that flag to stop scrolling and show the result.
 */
package com.cyvelix.pirate.ui.wanted;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class SpinEndHandler extends EmptyModifierListener {

	final SpinStarter starter;

	SpinEndHandler(final SpinStarter starter) {
		this.starter = starter;
	}

	@Override
	public void onModifierFinished(final org.anddev.andengine.h.a.h modifier, final c_2 target) {
		starter.spinner.ready = true;
	}

}
