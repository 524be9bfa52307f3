/*
 * Runs the chosen fighter's skill against the battle. SkillUsingState calls it at the start of
 * onEnter, before counting queued animations.
 */
package com.cyvelix.pirate.battle;

class UseSkillRunnable implements Runnable {
	final AutomaticBattleState state;
	private final PlayerFighter fighter;

	UseSkillRunnable(AutomaticBattleState state, PlayerFighter skill) {
		this.state = state;
		fighter = skill;
	}

	@Override
	public void run() {
		fighter.useSkill(state.getBattle());
	}
}
