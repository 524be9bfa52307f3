/*
 * Deferred element action for the automatic phase. It converts the element to its gem type and
 * performs it with the state's shared gemCounts.
 */
package com.cyvelix.pirate.battle;

class PerformActionRunnable implements Runnable {
	final AutomaticBattleState state;
	private final Element action;

	PerformActionRunnable(AutomaticBattleState state, Element adType) {
		this.state = state;
		action = adType;
	}

	@Override
	public void run() {
		state.performAction(GemType.fromAdType(action), state.gemCounts);
	}
}
