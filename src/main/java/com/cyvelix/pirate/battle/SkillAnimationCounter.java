/*
 * Shared counter for skill animations. Each finish raises the state's finishedCount, and the call
 * reaching total ends the skill phase.
 */
package com.cyvelix.pirate.battle;

class SkillAnimationCounter implements Finishable {
	final SkillUsingState skillState;
	private final int total;

	SkillAnimationCounter(SkillUsingState state, int total) {
		skillState = state;
		this.total = total;
	}

	@Override
	public void finish() {
		if (++skillState.finishedCount >= total) {
			skillState.endSkillPhase();
		}
	}
}
