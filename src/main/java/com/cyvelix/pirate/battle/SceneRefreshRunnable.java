/*
 * Runs after the stage switch and starts the new fight's first round.
 */
package com.cyvelix.pirate.battle;

class SceneRefreshRunnable implements Runnable {
	final RoundEndState state;

	SceneRefreshRunnable(RoundEndState state) {
		this.state = state;
	}

	@Override
	public void run() {
		state.getBattle().startFight();
	}
}
