/*
 * An upgrade guide step that hands over from the combine screen to the material picker guide. On
 * entering, after BaseScene's own entry, it switches the GameMenuScene to the CombinePanel cast to
 * BattleSession. A touch with e.g() true plays tap.ogg, pushes a GuideSequence over the same
 * CombinePanel and exits. A guide arrow bounces against the fixed touch area, and the dialog's
 * second coordinate is 0.
 */
package com.cyvelix.pirate.guide.upgrade;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.battle.figure.CombinePanel;
import com.cyvelix.pirate.home.GameMenuScene;

public class NextStepButton extends BaseScene {
	private final CombinePanel model;
	private final GameMenuScene scene;

	public NextStepButton(GameMenuScene scene, CombinePanel model) {
		super(scene, R.drawable.d_upgrade_next);
		this.scene = scene;
		this.model = model;
	}

	@Override
	public void enter() {
		super.enter();
		// The cast requires the given CombinePanel to also be a BattleSession; otherwise it throws
		// ClassCastException.
		scene.switchScene((BattleSession) model);
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 e) {
		if (e.g()) {
			GrandLineApplication.playSoundEffect("tap.ogg");
			// GuideSequence is pushed before exit(), the same order FinishButton uses.
			scene.onScenePush(new GuideSequence(scene, model));
			exit();
		}
	}

	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		return new org.anddev.andengine.d.c.b(135, 810, 240, 100);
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
		dialog.e((768f - dialog.h_()) / 2f, 0);
	}
}
