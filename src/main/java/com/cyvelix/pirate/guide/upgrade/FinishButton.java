/*
 * The last step of the upgrade guide. Entering calls onCommit() on the MultiFigureChoosePanel. A
 * touch with e.g() true calls onCombineClicked() on the CombinePanel, pushes
 * SceneAdapter.of(scene) and exits. Unlike the reincarnation steps, touches are not forwarded to
 * the GameMenuScene. A guide arrow bounces against the fixed touch area, and the dialog's second
 * coordinate is 0.
 */
package com.cyvelix.pirate.guide.upgrade;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.battle.figure.CombinePanel;
import com.cyvelix.pirate.battle.figure.MultiFigureChoosePanel;
import com.cyvelix.pirate.home.GameMenuScene;

public class FinishButton extends BaseScene {
	private final CombinePanel model;
	private final MultiFigureChoosePanel pageButton;
	private final GameMenuScene scene;

	public FinishButton(GameMenuScene scene,
		MultiFigureChoosePanel pageButton, CombinePanel model) {
		super(scene, R.drawable.d_upgrade_finish);
		this.scene = scene;
		this.pageButton = pageButton;
		this.model = model;
	}

	@Override
	public void enter() {
		// BaseScene's own entry runs first, so the panel is committed only after it.
		super.enter();
		pageButton.onCommit();
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 e) {
		if (e.g()) {
			// The combine action runs before the next scene is pushed and before this step exits.
			model.onCombineClicked();
			scene.onScenePush(SceneAdapter.of(scene));
			exit();
		}
	}

	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		return new org.anddev.andengine.d.c.b(395, 810, 240, 100);
	}

	@Override
	protected org.anddev.andengine.d.f.d createSprite() {
		return SpriteFactory.createGuideArrow();
	}

	@Override
	protected void onShow() {
		sprite.e(touchArea.Q() + (touchArea.h_() - sprite.h_()) / 2f,
			touchArea.R() - sprite.i_());
		SpriteFactory.bounceY(sprite);
	}

	@Override
	protected void onDialogSetup() {
		dialog.e((768f - dialog.h_()) / 2f, 0);
	}
}
