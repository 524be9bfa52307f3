/*
 * A guide step built on MenuScene: it marks a fixed touch area with a bouncing right arrow from
 * SpriteFactory and passes every touch on to the GameMenuScene listener. When e.g() is true it
 * exits and pushes SceneAdapter.of(listener). Dialog setup is empty, so the dialog keeps whatever
 * placement MenuScene gives it.
 */
package com.cyvelix.pirate.guide.reincarnation;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.story.MenuScene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

public class AdvanceButton extends MenuScene {

	public AdvanceButton(GameMenuScene listener, DialogController dialogController) {
		super(listener, dialogController);
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 e) {
		// The touch is forwarded before the e.g() check, so the listener sees it whether or not
		// this step ends.
		listener.onTouchEvent(e);
		if (e.g()) {
			exit();
			listener.onScenePush(SceneAdapter.of(listener));
		}
	}

	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		return new org.anddev.andengine.d.c.b(255, 690, 260, 90);
	}

	@Override
	protected org.anddev.andengine.d.f.d createSprite() {
		return SpriteFactory.createRightArrow();
	}

	@Override
	protected void onShow() {
		// The second coordinate subtracts menu.R(), so the arrow is offset by the menu's value
		// rather than taken from touchArea.R() alone.
		sprite.e(touchArea.Q() + touchArea.h_(), touchArea.R()
			+ (touchArea.i_() - sprite.i_()) / 2f - menu.R());
		SpriteFactory.bounceX(sprite);
	}

	@Override
	protected void onDialogSetup() {}
}
