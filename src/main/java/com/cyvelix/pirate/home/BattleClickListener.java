/*
 * Button handler in the reincarnation menu. It closes the menu, plays the tap sound and switches
 * the game menu to a CombinePanel built for the chosen figure.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.battle.figure.CombinePanel;

import org.anddev.andengine.ext.ui.AndButtonListener;

class BattleClickListener extends AndButtonListener {
	final ReincarnateScene owner;
	private final Figure figure;

	BattleClickListener(ReincarnateScene owner, Figure figure) {
		this.owner = owner;
		this.figure = figure;
	}

	@Override
	public void onPress(AndButton button) {
		// Closing the menu first also restores the bottom bar through ReincarnateScene.close,
		// before the panel switch.
		owner.close();
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.scene.switchScene((BattleSession) new CombinePanel(owner.scene, figure));
	}
}
