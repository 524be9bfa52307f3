/*
 * Runs when the titleLabel modifier from playShowAnimation finishes and gives the panel a 5f
 * modifier carrying ActivityFlipStep, which later starts the hide half.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.h;

class ActivityShowStep extends EmptyModifierListener {
	final ActivityPanel panel;
	
	ActivityShowStep(ActivityPanel panel){
		this.panel = panel;
	}

	@Override
	public void onModifierFinished(h modifier,
			c_2 item) {
		panel.a(new org.anddev.andengine.d.b.b(5f, new ActivityFlipStep(this)));
	}
}
