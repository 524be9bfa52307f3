/*
 * Last link of a stage switch. It runs when the count board's sequence ends, rebuilds the card row
 * for the new team, then hands the stored continuation to playFighterAnimation, where card 0 runs
 * it.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.battle.NpcTeam;

class ResetNpcRunnable implements Runnable {

	final BattlePanel panel;
	private final NpcTeam team;
	private final Runnable runnable;

	ResetNpcRunnable(BattlePanel battlePanel, NpcTeam team,
			Runnable nextEntity) {
		panel = battlePanel;
		this.team = team;
		runnable = nextEntity;
	}

	@Override
	public void run() {
		panel.resetNpc(team);
		panel.playFighterAnimation(runnable);
	}
}
