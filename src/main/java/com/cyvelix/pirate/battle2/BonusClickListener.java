package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.battle.BattleManager;

class BonusClickListener extends org.anddev.andengine.ext.d.e {

	final BattlePanel panel;
	private final BattleManager manager;

	BonusClickListener(BattlePanel battlePanel, BattleManager battleManger) {
		panel = battlePanel;
		this.manager = battleManger;
	}

	@Override
	public void a(org.anddev.andengine.ext.d.a_2 btn) {
		// Any press on menuButton hides the battle scene through the manager.
		manager.hideScene();
	}

}
