/*
 * Button listener attached to the HUD menu button in BattlePanel. Every press calls hideScene on
 * the BattleManager.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.battle.BattleManager;

class BonusClickListener extends AndButtonListener {

	final BattlePanel panel;
	private final BattleManager manager;

	BonusClickListener(BattlePanel battlePanel, BattleManager battleManger) {
		panel = battlePanel;
		this.manager = battleManger;
	}

	@Override
	public void onPress(AndButton btn) {
		manager.hideScene();
	}

}
