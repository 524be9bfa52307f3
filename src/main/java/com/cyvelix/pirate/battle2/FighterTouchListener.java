/*
 * Touch listener on each enemy card. While input is enabled, it passes events to a handler
 * wrapping FighterTapHandler and returns its result; otherwise it returns true without passing the
 * event on.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.battle.NpcFighter;

class FighterTouchListener implements org.anddev.andengine.d.e.d {

	org.anddev.andengine.f.a.b.b handler;
	final BattlePanel panel;

	FighterTouchListener(BattlePanel battlePanel,
			final NpcFighter f) {
		panel = battlePanel;
		handler = new org.anddev.andengine.f.a.b.b(new FighterTapHandler(
				this, f));
	}

	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 event, float localX,
			float localY, org.anddev.andengine.d.e.c region) {
		if (panel.inputEnabled) {
			return handler.b(event);
		} else {
			return true;
		}
	}
}
