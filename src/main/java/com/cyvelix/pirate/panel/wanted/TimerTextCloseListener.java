package com.cyvelix.pirate.panel.wanted;

import org.anddev.andengine.ext.TouchAdapter;

class TimerTextCloseListener extends TouchAdapter {

	final ItemSelectScene scene;

	TimerTextCloseListener(ItemSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 text) {
		// Only calls close() on the scene; there is no further action.
		scene.close();
	}
}
