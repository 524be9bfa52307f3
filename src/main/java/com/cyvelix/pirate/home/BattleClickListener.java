package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.scene.panel.Page;
import com.cyvelix.pirate.battle.figure.CombinePanel;

import org.anddev.andengine.ext.ui.e;

class BattleClickListener extends e {
	final ReincarnateScene owner;
	private final Figure figure;

	BattleClickListener(ReincarnateScene owner, Figure figure) {
		this.owner = owner;
		this.figure = figure;
	}

	@Override
	public void a(org.anddev.andengine.ext.d.a_2 button) {
		// Closes the scene before switching to the strengthen panel.
		owner.e_();
		GrandLineApplication.playSoundEffect("tap.ogg");
		owner.scene.switchScene((Page) new CombinePanel(owner.scene, figure));
	}
}
