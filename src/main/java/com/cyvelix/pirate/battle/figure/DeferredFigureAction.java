/*
 * Runs after a combine step finishes: credits experience for the stored id through the helper,
 * then shows that same helper object as the next scene.
 */
package com.cyvelix.pirate.battle.figure;

import com.cyvelix.pirate.leveldetail.BattleSession;

class DeferredFigureAction implements CombineCallback {
	final CombinePanel owner;

	private final CombineProgressPanel helper;

	private final long helperId;

	DeferredFigureAction(CombinePanel owner, CombineProgressPanel helper,
			long helperId) {
		this.owner = owner;
		this.helper = helper;
		this.helperId = helperId;
	}

	@Override
	public void onComplete() {
		this.helper.addExp(this.helperId);
		// This cast throws ClassCastException unless the helper is also a BattleSession, and by
		// then the experience has already been added.
		this.owner.activity.switchScene((BattleSession)this.helper);
	}
}
