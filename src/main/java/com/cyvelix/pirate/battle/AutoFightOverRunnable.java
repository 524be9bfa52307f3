/*
 * Final callback of an auto-fight batch. A fight started from the automatic phase moves on to
 * RoundEndState; any other moves to WaitAction.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DebugLog;

class AutoFightOverRunnable implements Runnable {
	final AutoFightState state;

	AutoFightOverRunnable(AutoFightState state) {
		this.state = state;
	}

	@Override
	public void run() {
		DebugLog.debug("AutoFightState", "round over!");
		if (state.fromAutoBattle) {
			state.getBattle().changeState(new RoundEndState(state.getBattle()));
		} else {
			state.getBattle().changeState(new WaitAction(state.getBattle()));
		}
	}
}
