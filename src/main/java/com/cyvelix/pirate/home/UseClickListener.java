/*
 * Sale button handler for ReincarnateScene. It blocks the sale with a message when the scene is
 * locked or the figure is ready; otherwise it closes the menu and sells.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.ui.InfoDialog;

import org.anddev.andengine.ext.ui.AndButtonListener;

class UseClickListener extends AndButtonListener {
	final ReincarnateScene owner;
	private final Figure figure;

	UseClickListener(ReincarnateScene owner, Figure figure) {
		this.owner = owner;
		this.figure = figure;
	}

	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		// Locked is checked before full, so a locked scene shows only its own message.
		if (owner.isLocked) {
			new InfoDialog(R.string.reincarn_bottom_msg_hard).close2();
		} else if (owner.isFull) {
			new InfoDialog(R.string.reincarn_use_not_full).close2();
		} else {
			owner.close();
			// Figures at level 4 or above go through confirmLoot's confirmation dialog; lower ones
			// are sold at once.
			if (FigureManager.getInstance().hasLevelAtLeast(4, new Figure[] { figure })) {
				owner.confirmLoot(figure);
			} else {
				owner.useFigure(figure);
			}
		}
	}
}
