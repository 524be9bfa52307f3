/*
 * Task queued on the engine by BattleActionEndListener; it calls X on the entity whose modifier
 * sequence has just finished.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.d.c_2;

class BattleActionEndRunnable implements Runnable {

	final BattleActionEndListener listener;
	private final c_2 entity;

	BattleActionEndRunnable(BattleActionEndListener fadeOutFighterListener,
			c_2 entity) {
		this.listener = fadeOutFighterListener;
		this.entity = entity;
	}

	@Override
	public void run() {
		entity.X();
	}
}
