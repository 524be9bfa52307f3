/*
 * Button listener that forwards a press to the owning panel's onCombineClicked, but ignores
 * presses on buttons that are not tappable.
 */
package com.cyvelix.pirate.battle.figure;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class FigureHideHandler extends AndButtonListener {

	final CombinePanel owner;

	FigureHideHandler(CombinePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onPress(AndButton button) {
		if (button.isTappable()) {
			this.owner.onCombineClicked();
		}
	}
}
