/*
 * Tap callback for a player avatar. When the handler built in EnemyTouchListener calls a, it
 * reports the bound PlayerFighter through the panel listener's onAvatarTap.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.battle.PlayerFighter;

class EnemyTapHandler implements org.anddev.andengine.f.a.b.c {

	final EnemyTouchListener touchListener;
	private final PlayerFighter fighter;

	EnemyTapHandler(EnemyTouchListener enemyTouchListener, PlayerFighter fighter) {
		touchListener = enemyTouchListener;
		this.fighter = fighter;
	}

	@Override
	public void a(org.anddev.andengine.f.a.b.b handler, org.anddev.andengine.f.a.a_2 event) {
		touchListener.panel.listener.onAvatarTap(fighter);
	}
}
