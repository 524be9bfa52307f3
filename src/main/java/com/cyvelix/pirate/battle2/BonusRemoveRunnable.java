/*
 * Task that clearFighters queues on the engine; it calls X on the old card layout. It keeps its
 * own reference because clearFighters nulls the panel's field right after queueing.
 */
package com.cyvelix.pirate.battle2;
import org.anddev.andengine.ext.layout.LinearLayout;

class BonusRemoveRunnable implements Runnable {

	final BattlePanel panel;
	private final LinearLayout layout;

	BonusRemoveRunnable(BattlePanel battlePanel,
			LinearLayout fighterLayout) {
		panel = battlePanel;
		layout = fighterLayout;
	}

	@Override
	public void run() {
		layout.X();
	}
}
