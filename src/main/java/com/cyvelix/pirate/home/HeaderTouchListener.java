/*
 * Touch handler for HeaderPanel. Events in the avatar area open or close the player experience
 * popup; other events close it and may open the gift shop.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.goldshop.GiftShopPage;

import org.anddev.andengine.d.e.c;
import org.anddev.andengine.d.e.d;

class HeaderTouchListener implements d {
	final HeaderPanel owner;
	private final GameMenuScene scene;

	HeaderTouchListener(HeaderPanel owner, GameMenuScene scene) {
		this.owner = owner;
		this.scene = scene;
	}

	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY,
			c pTouchArea) {
		float x = pSceneTouchEvent.b(), y = pSceneTouchEvent.c();
		// Inside avatarRect, an f() event closes any open popup before showing a new one, and a
		// g() event closes it. Every event here returns true.
		if (owner.avatarRect.a(x, y)) {
			if (pSceneTouchEvent.f()) {
				owner.cancelTouch();
				owner.touchPopup = new PlayerExpDialog();
				owner.touchPopup.showAt(GrandLineApplication.getInstance().getEngineSettings(), (owner.h_() - owner.touchPopup.h_()) / 2, 0);
			} else if (pSceneTouchEvent.g()) {
				owner.cancelTouch();
			}
		} else {
			owner.cancelTouch();
			if (pSceneTouchEvent.g() && owner.moneyRect.a(x, y)) {
				GrandLineApplication.playSoundEffect("tap.ogg");
				scene.switchScene((BattleSession) new GiftShopPage(scene));
			} else {
				// Events outside both areas, and non-g() events over the money area, return false
				// and are left unconsumed.
				return false;
			}
		}
		return true;
	}
}
