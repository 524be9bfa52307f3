/*
 * Queued animation of one player fighter hitting several enemies at once. It starts one
 * showPlayerAttack per target, each with the flag set to true. All their done runnables share
 * doneCount, so the Finishable is signaled once, after the last target's animation.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DebugLog;

class MultiAttackAnimation extends ActionTask {
	private final PlayerFighter attacker;
	private final NpcFighter[] targets;
	private final int baseHarm;
	private final int[] actualHarms;
	private final int[] bonuses;
	final BattleManager battle;
	int doneCount = 0;

	MultiAttackAnimation(BattleManager battle, PlayerFighter attacker, NpcFighter[] targets, int baseHarm, int[] actualHarms, int[] bonuses) {
		super();
		this.battle = battle;
		this.attacker = attacker;
		this.targets = targets;
		this.baseHarm = baseHarm;
		this.actualHarms = actualHarms;
		this.bonuses = bonuses;
	}

	@Override
	protected void execute(Finishable callback) {
		DebugLog.debug("Battle", "play multi attack animation from " + attacker + " to " + targets + " ,base harm is " + baseHarm + ", actual harm is " + actualHarms);
		int targetCount = targets.length;
		// actualHarms and bonuses are read by target index, so both need at least targets.length
		// entries.
		for (int i = 0; i < targetCount; i++) {
			battle.getScene().showPlayerAttack(attacker, targets[i], baseHarm, actualHarms[i], bonuses[i], true, new MultiAttackDoneRunnable(this, callback, targetCount));
		}
	}
}
