/*
 * Remembers the index of the letter whose modifier it belongs to and passes it to onLetterBounced
 * when that modifier finishes, advancing the letter chain.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.h;

class LetterBounceStep extends EmptyModifierListener {
	final BouncingText text;
	private final int index;

	LetterBounceStep(BouncingText text, int index){
		this.text = text;
		this.index = index;
	}

	@Override
	public void onModifierFinished(h modifier,
			c_2 item) {
		text.onLetterBounced(index);
	}
}
