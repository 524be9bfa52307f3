/*
 * Carries a state's onEnter out of BattleManager.changeState so that it runs when the engine
 * executes this runnable.
 */
package com.cyvelix.pirate.battle;

class StateEnterRunnable implements Runnable {
	final BattleManager battle;
	private final BattleState nextState;

	StateEnterRunnable(BattleManager battle, BattleState newState) {
		this.battle = battle;
		nextState = newState;
	}

	@Override
	public void run() {
		nextState.onEnter();
	}
}
