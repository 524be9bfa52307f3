/*
 * Queued animation of an enemy's hit on the player. With an attacker, the scene shows that enemy's
 * shine effect; without one, it shows only the hint. Either path signals the Finishable when its
 * runnable is run.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DebugLog;

class GotAttackedAnimation extends ActionTask {
	private final NpcFighter attacker;
	private final int harm;
	private final int type;
	private final int extraHarm;
	final BattleManager battle;

	GotAttackedAnimation(BattleManager battle, NpcFighter npcFighter, int pHarm, int adType, int pHarmTimes) {
		super();
		this.battle = battle;
		attacker = npcFighter;
		harm = pHarm;
		type = adType;
		extraHarm = pHarmTimes;
	}

	@Override
	protected void execute(Finishable callback) {
		DebugLog.debug("Battle", "play got attacked animation!");
		if (attacker != null) {
			battle.getScene().showNpcShine(attacker, harm, type, extraHarm, new GotAttackedDoneRunnable(this, callback));
		} else {
			battle.getScene().runAfterHint(harm, type, extraHarm, new CallbackRunner(this, callback));
		}
	}
}
