/*
 * Runs when the 0.5f pause after the last letter finishes and restarts the bounce at letter 0.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.h;

class BounceRestartStep extends EmptyModifierListener {
	final BouncingText text;
	BounceRestartStep(BouncingText text){
		this.text = text;
	}

	@Override
	public void onModifierFinished(h modifier, c_2 item) {
		text.bounceLetter(0);
	}
}
