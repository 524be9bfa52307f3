/*
 * Closes the owning ItemSelectScene when pressed, and takes no further action.
 */
package com.cyvelix.pirate.panel.wanted;

import org.anddev.andengine.ext.TouchAdapter;

class TimerTextPanelCloseListener extends TouchAdapter {

	final ItemSelectScene scene;

	TimerTextPanelCloseListener(ItemSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 text) {
		scene.close();
	}
}
