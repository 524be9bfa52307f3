package com.cyvelix.pirate.battle.figure;

import com.cyvelix.pirate.ui.DialogListener;
import org.anddev.andengine.ext.a_2;

class FigureStepListener extends DialogListener {

	final CombinePanel owner;

	FigureStepListener(CombinePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onPositive(a_2 dialog) {
		// Both answers close the dialog, but only the positive one starts the combine.
		dialog.e_();
		this.owner.startCombine();
	}

	@Override
	public void onNegative(a_2 dialog) {
		dialog.e_();
	}

}
