package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.GrandLineApplication;

class BattleShopCloseListener extends org.anddev.andengine.ext.d.e {

	final BattleShopDialog owner;
	
	BattleShopCloseListener(BattleShopDialog owner){
		this.owner=owner;
	}
	@Override
	public void a(org.anddev.andengine.ext.d.a_2 button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.e_();
	}

}
