/*
 * A MenuScene guide step that uses the d_upgrade_return_hint drawable and takes an ItemSelectScene
 * as its dialog controller. Touches go to the GameMenuScene listener, and when e.g() is true it
 * just exits. A right arrow bounces beside a wide fixed touch area, and the dialog is placed with
 * the halving formula on both axes.
 */
package com.cyvelix.pirate.guide.reincarnation;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.MenuScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.panel.wanted.ItemSelectScene;

public class ReturnHint extends MenuScene {
	public ReturnHint(GameMenuScene listener, ItemSelectScene dialogController) {
		super(listener, R.drawable.d_upgrade_return_hint, dialogController);
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 e) {
		listener.onTouchEvent(e);
		if (e.g()) {
			this.exit();
		}
	}

	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		return new org.anddev.andengine.d.c.b(30, 160, 710, 125);
	}

	@Override
	protected org.anddev.andengine.d.f.d createSprite() {
		return SpriteFactory.createRightArrow();
	}

	@Override
	protected void onShow() {
		// Unlike AdvanceButton, the first coordinate subtracts sprite.h_(), so the arrow ends at
		// touchArea.Q() + touchArea.h_() instead of starting there.
		this.sprite.e(
			touchArea.Q() + touchArea.h_() - sprite.h_(),
			touchArea.R() + (touchArea.i_() - sprite.i_()) / 2f - menu.R());
		SpriteFactory.bounceX(sprite);
	}

	@Override
	protected void onDialogSetup() {
		this.dialog.e(
			(768f - dialog.h_()) / 2f,
			(1280f - dialog.i_()) / 2f);
	}

}
