/*
 * Callback listener tied to a PlayerChooseScene. Its a callback passes true to the scene's
 * text3Sprite.b, and its b callback does nothing.
 */
package com.cyvelix.pirate.naming;

import org.anddev.andengine.d.c_2;

class BattleResultListener implements org.anddev.andengine.d.b.h{
	final PlayerChooseScene activity;
	BattleResultListener(PlayerChooseScene activity){
		this.activity = activity;
	}
	@Override
	public void b(org.anddev.andengine.h.a.h hRandomBattle, c_2 eResult) {
	}
	@Override
	public void a(org.anddev.andengine.h.a.h hRandomBattle, c_2 eResult) {
		activity.text3Sprite.b(true);
	}
	
}
