/*
 * A BaseScene guide step with the d_upgrade_confirm drawable. It forwards each touch to the
 * GameMenuScene and, when e.g() is true, only exits, with no follow-up scene pushed. A bouncing
 * down arrow sits against its fixed touch area, and the dialog is placed with the same halving
 * formula on both axes.
 */
package com.cyvelix.pirate.guide.reincarnation;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

public class ConfirmButton extends BaseScene {

	private final GameMenuScene scene;

	public ConfirmButton(GameMenuScene scene) {
		super(scene, R.drawable.d_upgrade_confirm);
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
		return new org.anddev.andengine.d.c.b(635, 15, 133, 100);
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
		// Worked example: if dialog.h_() returns 600, the first argument is (768 - 600) / 2 = 84.
		dialog.e((768f - dialog.h_()) / 2f,
			(1280f - dialog.i_()) / 2f);
	}
}
