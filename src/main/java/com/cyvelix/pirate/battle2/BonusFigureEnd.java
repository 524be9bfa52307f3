/*
 * Finish listener for the bonus figure animation: when notified, it sets the panel's box count to
 * the stage's reward figure count and then runs an optional callback.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import com.cyvelix.pirate.battle.BattleManager;

import org.anddev.andengine.d.c_2;

class BonusFigureEnd extends EmptyModifierListener {
	final BonusFigureSprite owner;
	private final BattleManager player;
	private final Runnable event;

	BonusFigureEnd(BonusFigureSprite panel,
			BattleManager player,
			final Runnable event) {
		this.owner = panel;
		this.player = player;
		this.event = event;
	}
	
	@Override
	public void onModifierFinished(org.anddev.andengine.h.a.h pHorizontalAlignEntityModifier, c_2 pItem) {
		// The count is read when the listener fires, not when it was built.
		owner.owner.setBoxCount(player.getStage().getRewardList().getFigureCount());
		if (event != null)
			event.run();
	}
}
