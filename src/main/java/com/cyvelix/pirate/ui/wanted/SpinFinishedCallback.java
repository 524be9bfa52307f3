/*
 * Called when the handle's animation after release ends. It starts the spin thread through
 * startSpinThread.
 */
package com.cyvelix.pirate.ui.wanted;

class SpinFinishedCallback implements org.anddev.andengine.d.f.b {

	final SpinTouchListener touch;

	SpinFinishedCallback(final SpinTouchListener touch) {
		this.touch = touch;
	}

	@Override
	public void a(final org.anddev.andengine.d.f.a_2 sprite) {
		touch.spinner.startSpinThread();
	}
}
