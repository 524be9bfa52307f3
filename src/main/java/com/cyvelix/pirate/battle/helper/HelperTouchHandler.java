/*
 * Touch handler for one helper row; it opens a FinishScene for that row's helper on the owning
 * panel's host.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.home.FinishScene;
import org.anddev.andengine.ext.ContainerTouchHandler;

class HelperTouchHandler implements ContainerTouchHandler {
	final HelperListPanel owner;

	private final HelperEntry helper;

	HelperTouchHandler(HelperListPanel owner, HelperEntry helper) {
		this.owner = owner;
		this.helper = helper;
	}

	@Override
	public boolean handleTouch(org.anddev.andengine.f.a.a_2 event, float localX, float localY,
			org.anddev.andengine.g.a_2 parent) {

		// Acts only when event.g() holds and the owner reports its overlay hidden; otherwise it
		// returns false so the touch is not consumed.
		if (event.g() && this.owner.isOverlayHidden()) {

			// The scene is stored on the owner so that refreshList can close it later.
			this.owner.listView = new FinishScene(this.owner.host,
					this.owner, this.helper, this.owner.helperDetail);
			this.owner.listView.returnToMenu();
			return true;

		}

		return false;
	}
}
