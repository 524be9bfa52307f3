/*
 * A BaseScene guide step with the d_upgrade_skip drawable. It forwards touches to the
 * GameMenuScene and, when e.g() is true, exits without pushing a follow-up scene. A down arrow
 * bounces against its fixed touch area.
 */
package com.cyvelix.pirate.guide.reincarnation;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

public class SkipButton extends BaseScene {

	private final GameMenuScene scene;

	public SkipButton(GameMenuScene scene) {
		super(scene, R.drawable.d_upgrade_skip);
		this.scene = scene;
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 e) {
		scene.onTouchEvent(e);
		if (e.g()) {
			exit();
		}
	}

	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		return new org.anddev.andengine.d.c.b(50, 620, 126, 126);
	}

	@Override
	protected org.anddev.andengine.d.f.d createSprite() {
		return SpriteFactory.createDownArrow();
	}

	@Override
	protected void onShow() {
		sprite.e(
			touchArea.Q() + (touchArea.h_() - sprite.h_()) / 2f,
			touchArea.R() + touchArea.i_());
		SpriteFactory.bounceY(sprite);
	}

	@Override
	protected void onDialogSetup() {
		// slideOut() is called before the position is set. The dialog is then placed at 768 and
		// 1280 minus its own h_() and i_(); for example, h_() of 300 gives 768 - 300 = 468.
		dialog.slideOut();
		dialog.e(768f - dialog.h_(),
			1280f - dialog.i_());
	}
}
