package com.cyvelix.pirate.panel.wanted;

import org.anddev.andengine.ext.TouchAdapter;

class SkillUseListener extends TouchAdapter {

	final ItemSelectScene scene;
	private final int itemId;

	SkillUseListener(ItemSelectScene scene, int itemId) {
		this.scene = scene;
		this.itemId = itemId;
	}

	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 text) {
		// Calls close() on the scene first, then enters the adventure and selects the item in the
		// story panel.
		scene.close();
		
		scene.parentScreen.enterAdventure();
		
		scene.parentScreen.getStoryPanel().playBattle(itemId);
	}
}
