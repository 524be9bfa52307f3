/*
 * Runs when the 5f modifier added by ActivityHideStep finishes and calls playShowAnimation on that
 * step's panel, starting the cycle over.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.h;

class ActivityResetStep extends EmptyModifierListener {
	final ActivityHideStep hideStep;
	ActivityResetStep(ActivityHideStep hideStep){
		this.hideStep = hideStep;
	}

	@Override
	public void onModifierFinished(h modifier,
			c_2 item) {
		hideStep.panel.playShowAnimation();
	}
}
