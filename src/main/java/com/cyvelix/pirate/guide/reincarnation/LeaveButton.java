/*
 * A BaseScene guide step with the d_upgrade_leave drawable. Each touch goes to the GameMenuScene,
 * and when e.g() is true it exits and pushes SceneAdapter.of(scene). A bouncing guide arrow sits
 * against its fixed touch area.
 */
package com.cyvelix.pirate.guide.reincarnation;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

public class LeaveButton extends BaseScene {

	private final GameMenuScene scene;

	public LeaveButton(GameMenuScene scene) {
		super(scene, R.drawable.d_upgrade_leave);
		this.scene = scene;
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 e) {
		scene.onTouchEvent(e);
		if (e.g()) {
			exit();
			scene.onScenePush(SceneAdapter.of(scene));
		}
	}

	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		return new org.anddev.andengine.d.c.b(300, 1010, 170, 80);
	}

	@Override
	protected org.anddev.andengine.d.f.d createSprite() {
		return SpriteFactory.createGuideArrow();
	}

	@Override
	protected void onShow() {
		sprite.e(
			touchArea.Q() + (touchArea.h_() - sprite.h_()) / 2f,
			touchArea.R() - sprite.i_());
		SpriteFactory.bounceY(sprite);
	}

	@Override
	protected void onDialogSetup() {
		// Only the first coordinate depends on the dialog's size; the second stays 236 whatever
		// dialog.i_() returns.
		dialog.e((768f - dialog.h_()) / 2f, 236);
	}
}
