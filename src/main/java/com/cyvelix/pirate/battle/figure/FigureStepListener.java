/*
 * Confirmation dialog listener. The positive choice closes the dialog and then starts the combine
 * on the owning panel; the negative choice only closes the dialog.
 */
package com.cyvelix.pirate.battle.figure;

import com.cyvelix.pirate.ui.DialogListener;
import org.anddev.andengine.ext.DialogController;

class FigureStepListener extends DialogListener {

	final CombinePanel owner;

	FigureStepListener(CombinePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onPositive(DialogController dialog) {
		dialog.close();
		this.owner.startCombine();
	}

	@Override
	public void onNegative(DialogController dialog) {
		dialog.close();
	}

}
