/*
 * Queued HP-loss animation for one enemy. It schedules the hp_down sound with a 100 delay, then
 * asks the scene to show the harm and signals the Finishable through HpDownDoneRunnable.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;

class HpDownAnimation extends ActionTask {
	private final NpcFighter target;
	private final int harm;
	private final Element type;
	private final int extraHarm;
	final BattleManager battle;

	HpDownAnimation(BattleManager battle, NpcFighter target, int harm, Element type, int extraHarm) {
		super();
		this.battle = battle;
		this.target = target;
		this.harm = harm;
		this.type = type;
		this.extraHarm = extraHarm;
	}

	@Override
	protected void execute(Finishable callback) {
		GrandLineApplication.getInstance().getResourceManager().playSoundWithTimeDelay("hp_down.ogg", 100L);
		// harm is passed twice, filling both harm arguments of showNpcHarm.
		battle.getScene().showNpcHarm(target, harm, harm, type, extraHarm, new HpDownDoneRunnable(this, callback));
	}
}
