/*
 * Confirmation listener shown before selling a figure of level 4 or higher. Negative only closes
 * the dialog; positive closes it and calls useFigure, which sends the sale request.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.ui.DialogListener;

class LootDialogListener extends DialogListener {
	private final Figure figure;
	final ReincarnateScene owner;

	LootDialogListener(ReincarnateScene owner, Figure figure) {
		this.owner = owner;
		this.figure = figure;
	}

	@Override
	public void onNegative(DialogController dialog) {
		dialog.close();
	}

	@Override
	public void onPositive(DialogController dialog) {
		dialog.close();
		owner.useFigure(figure);
	}
}
