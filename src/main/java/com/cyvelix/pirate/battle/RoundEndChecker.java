/*
 * Runs after the bonus animation. When the fight number is at or past the count, for example 3 of
 * 3, the battle is won; otherwise the next fight begins.
 */
package com.cyvelix.pirate.battle;

class RoundEndChecker implements Runnable {
	final RoundEndState state;

	RoundEndChecker(RoundEndState state) {
		this.state = state;
	}

	@Override
	public void run() {
		if (state.getBattle().getFightNumber() >= state.getBattle().getFightCount()) {
			state.onWin();
		} else {
			state.onNextFight();
		}
	}
}
