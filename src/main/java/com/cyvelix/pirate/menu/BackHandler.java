package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.GrandLineApplication;

class BackHandler extends org.anddev.andengine.ext.d.e {

	final StageSelectScene owner;

	BackHandler(StageSelectScene owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void a(org.anddev.andengine.ext.d.a_2 pAndButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.onNextTurn();
	}

}
