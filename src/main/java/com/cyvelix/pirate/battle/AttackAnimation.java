/*
 * Queued animation of one player fighter attacking one NPC. execute logs the values and hands all
 * of them to the scene's showPlayerAttack. Completion comes back through an
 * AttackAnimationDoneRunnable, which signals the given Finishable once the scene runs it.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DebugLog;

class AttackAnimation extends ActionTask {
	private final PlayerFighter attacker;
	private final NpcFighter target;
	private final int baseHarm;
	private final int actualHarm;
	private final int bonus;
	private final boolean critical;
	final BattleManager battle;

	AttackAnimation(BattleManager battle, PlayerFighter attacker, NpcFighter target, int baseHarm, int actualHarm, int bonus, boolean critical) {
		super();
		this.battle = battle;
		this.attacker = attacker;
		this.target = target;
		this.baseHarm = baseHarm;
		this.actualHarm = actualHarm;
		this.bonus = bonus;
		this.critical = critical;
	}

	@Override
	protected void execute(Finishable callback) {
		DebugLog.debug("Battle", "play attack animation from " + attacker + " to " + target + " ,base harm is " + baseHarm + ", actual harm is " + actualHarm);
		// The done runnable only forwards to callback, so a null callback makes completion a
		// no-op.
		battle.getScene().showPlayerAttack(attacker, target, baseHarm, actualHarm, bonus, critical, new AttackAnimationDoneRunnable(this, callback));
	}
}
