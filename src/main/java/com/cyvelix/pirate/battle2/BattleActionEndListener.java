/*
 * Closes a modifier sequence. When the sequence finishes, it queues a BattleActionEndRunnable on
 * the engine for the entity that ran it, then runs the caller's runnable straight away.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.c_2;

class BattleActionEndListener extends EmptyModifierListener {

	final BattlePanel panel;
	private final Runnable runnable;

	BattleActionEndListener(BattlePanel battlePanel,
			Runnable endEntity) {
		panel = battlePanel;
		runnable = endEntity;
	}

	@Override
	public void onModifierFinished(org.anddev.andengine.h.a.h modifier, c_2 entity) {
		GrandLineApplication.getInstance().getEngine()
				.a(new BattleActionEndRunnable(this, entity));
		runnable.run();
	}
}
