package com.cyvelix.pirate.battle.figure;

import org.anddev.andengine.ext.ui.a_2;
import org.anddev.andengine.ext.ui.e;

/**
 * Forwards button events to the owning panel's combine action.
 */
class FigureHideHandler extends e {

	final CombinePanel owner;

	FigureHideHandler(CombinePanel owner) {
		this.owner = owner;
	}

	@Override
	public void a(a_2 button) {
		// Nothing happens unless f() holds on the button.
		if (button.f()) {
			this.owner.onCombineClicked();
		}
	}
}
