/*
 * Runs when the listener-bearing modifier from playHideAnimation finishes, then gives the panel a
 * 5f modifier carrying ActivityResetStep, whose end calls playShowAnimation again.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.h;

class ActivityHideStep extends EmptyModifierListener {
	final ActivityPanel panel;

	ActivityHideStep(ActivityPanel panel){
		this.panel = panel;
	}

	@Override
	public void onModifierFinished(h modifier,
				c_2 item) {
			panel.a(new org.anddev.andengine.d.b.b(5f, new ActivityResetStep(this)));
		}
}
