/*
 * Button handler in the reincarnation menu. It closes the menu, plays the tap sound and switches
 * to a ReincarnationDetailPanel for the figure and its combination output.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.ui.reincarnation.ReincarnationDetailPanel;

import org.anddev.andengine.ext.ui.AndButtonListener;

class ComposeClickListener extends AndButtonListener {
	final ReincarnateScene owner;
	/**
	 * Given as the constructor's third argument. ReincarnateScene builds it from the figure's
	 * reincarnation table value.
	 */
	private final FigureInfo info;
	private final Figure figure;

	ComposeClickListener(ReincarnateScene owner, Figure figure, FigureInfo output) {
		this.owner = owner;
		this.figure = figure;
		this.info = output;
	}

	@Override
	public void onPress(AndButton button) {
		owner.close();
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.scene.switchScene((BattleSession) new ReincarnationDetailPanel(owner.scene, figure, info));
	}
}
