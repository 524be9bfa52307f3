/*
 * Deferred starter that, when run, looks up the ActionTask at a fixed index in an AutoFightState's
 * animation list and starts it.
 */
package com.cyvelix.pirate.battle;

class AnimationStarter implements Runnable {
	final AutoFightState state;
	private final int index;

	AnimationStarter(AutoFightState state2, int index) {
		this.state = state2;
		this.index = index;
	}

	@Override
	public void run() {
		ActionTask task = (ActionTask) state.animations.get(index);
		task.start();
	}
}
