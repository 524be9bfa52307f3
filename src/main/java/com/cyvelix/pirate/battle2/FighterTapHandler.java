/*
 * Tap callback for an enemy card. When the handler built in FighterTouchListener calls a, it
 * reports the bound NpcFighter through the panel listener's onFighterTap.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.battle.NpcFighter;

class FighterTapHandler implements org.anddev.andengine.f.a.b.c {

	final FighterTouchListener touchListener;
	private final NpcFighter fighter;

	FighterTapHandler(FighterTouchListener fighterTouchListener,
			NpcFighter fighter) {
		touchListener = fighterTouchListener;
		this.fighter = fighter;
	}

	@Override
	public void a(org.anddev.andengine.f.a.b.b handler, org.anddev.andengine.f.a.a_2 event) {
		touchListener.panel.listener.onFighterTap(fighter);
	}
}
