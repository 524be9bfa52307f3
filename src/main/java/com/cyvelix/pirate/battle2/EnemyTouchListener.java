/*
 * Touch listener on each player avatar. While input is enabled, event.f() shows the unit info
 * dialog for this fighter, event.h() leaves the dialog as it is, and any other event hides it.
 * Every event is then passed to handler.b, which leads to onAvatarTap.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.battle.PlayerFighter;

class EnemyTouchListener implements org.anddev.andengine.d.e.d {

	private final org.anddev.andengine.f.a.b.b handler;
	private final PlayerFighter fighter;
	final BattlePanel panel;

	EnemyTouchListener(BattlePanel battlePanel,
			PlayerFighter fighter) {
		panel = battlePanel;
		this.fighter = fighter;
		handler = new org.anddev.andengine.f.a.b.b(new EnemyTapHandler(
				this, fighter));
	}

	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 event, float localX,
			float localY, org.anddev.andengine.d.e.c region) {

		if (panel.inputEnabled) {

			if (event.f()) {
				panel.skillPanel.show(fighter);
			} else if (event.h()) {
				// Ignore.
			} else {
				panel.skillPanel.hide();
			}

			handler.b(event);
		}

		// Returns true whether input is enabled or not, and ignores handler.b's result.
		return true;
	}

}
