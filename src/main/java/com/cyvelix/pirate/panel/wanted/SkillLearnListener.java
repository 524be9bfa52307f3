package com.cyvelix.pirate.panel.wanted;

import org.anddev.andengine.ext.TouchAdapter;

class SkillLearnListener extends TouchAdapter {

	final ItemSelectScene scene;
	private final int itemId;

	SkillLearnListener(ItemSelectScene scene, int itemId) {
		this.scene = scene;
		this.itemId = itemId;
	}

	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 text) {
		// Calls close() on the scene first, then shows the adventure panel and selects the item in
		// it.
		scene.close();
		
		scene.parentScreen.showAdventurePanel();
		
		scene.parentScreen.getAdventurePanel().playStory(itemId);
	}
}
