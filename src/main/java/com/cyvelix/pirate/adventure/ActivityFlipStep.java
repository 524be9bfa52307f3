/*
 * Runs when the 5f modifier added by ActivityShowStep finishes and calls playHideAnimation on that
 * step's panel, moving the panel's repeating cycle to its hide half.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.h;

class ActivityFlipStep extends EmptyModifierListener {
	final ActivityShowStep showStep;
	ActivityFlipStep(ActivityShowStep showStep){
		this.showStep = showStep;
	}

	@Override
	public void onModifierFinished(h modifier,
			c_2 item) {
		showStep.panel.playHideAnimation();
	}
}
