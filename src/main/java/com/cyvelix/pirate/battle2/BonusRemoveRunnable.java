package com.cyvelix.pirate.battle2;

class BonusRemoveRunnable implements Runnable {

	final BattlePanel panel;
	private final org.anddev.andengine.ext.b.b layout;

	BonusRemoveRunnable(BattlePanel battlePanel,
			org.anddev.andengine.ext.b.b fighterLayout) {
		panel = battlePanel;
		layout = fighterLayout;
	}

	@Override
	public void run() {
		// Works on the layout given at construction, so a later resetNpc replacing the field does
		// not change it.
		layout.X();
	}
}
