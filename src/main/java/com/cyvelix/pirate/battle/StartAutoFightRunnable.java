/*
 * Last step of the automatic phase. It enters AutoFightState flagged as automatic, so that fight
 * ends in RoundEndState.
 */
package com.cyvelix.pirate.battle;

class StartAutoFightRunnable implements Runnable {
	final AutomaticBattleState state;

	StartAutoFightRunnable(AutomaticBattleState state) {
		this.state = state;
	}

	@Override
	public void run() {
		state.getBattle().changeState(new AutoFightState(state.getBattle(), true));
	}
}
