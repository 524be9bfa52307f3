/*
 * Menu step that waits for a g() event on a fixed 135 by 135 area at (125, 1145), marked by a
 * guide arrow that moves with bounceY. On that event it exits, plays tap.ogg and starts the
 * adventure through the menu.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.f.d;

public class TapToContinueButton extends BaseScene {

	public TapToContinueButton(GameMenuScene menu, int indicatorY) {
		super(menu, indicatorY);
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 touchEvent) {
		if (touchEvent.g()) {
			// exit() runs before the sound and the menu call; the cast below needs listener to be
			// a GameMenuScene, or it throws ClassCastException.
			exit();
			GrandLineApplication.playSoundEffect("tap.ogg");
			((GameMenuScene) listener).enterAdventure();
		}
	}
	
	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		return new org.anddev.andengine.d.c.b(125, 1145, 135, 135);
	}
	
	@Override
	protected d createSprite() {
		return SpriteFactory.createGuideArrow();
	}
	
	@Override
	protected void onShow() {
		// The arrow sits 20 above the area's R() less its own i_().
		sprite.e(touchArea.Q()
				+ (touchArea.h_() - sprite.h_()) / 2, touchArea.R()
				- sprite.i_() - 20);
		SpriteFactory.bounceY(sprite);
	}
	
	@Override
	protected void onDialogSetup() {
		dialog.e(
				(768 - dialog.h_()) / 2, (1280 - dialog.i_()) / 2);
		// dialog.c() follows the placement, a step that GemSwapButton's onDialogSetup does not
		// take.
		dialog.c();
	}
	
}
