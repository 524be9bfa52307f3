/*
 * A guide step whose touch opens the mail panel and then chooses the next guide scene from the
 * current step stored in GuideStepManager. The hint drawable comes from the caller. A touch with
 * e.g() true plays tap.ogg, exits and shows the mail panel before the choice is made. The combine
 * stage gets a ReincarnationHint with the newbie drawable, both reincarnation stages get the
 * one-argument ReincarnationHint, and any other stage gets SceneAdapter.of(scene).
 */
package com.cyvelix.pirate.guide.upgrade;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.home.GameMenuScene;

public class ReincarnationButton extends BaseScene {

	private final GameMenuScene scene;

	public ReincarnationButton(GameMenuScene scene, int hintId) {
		super(scene, hintId);
		this.scene = scene;
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 e) {
		if (e.g()) {
			GrandLineApplication.playSoundEffect("tap.ogg");
			exit();
			scene.showMailPanel();
			// Example: UpgradeGuideButton sets the stage to reincarnation when it creates this
			// step, so unless the step has changed since, the middle branch is taken.
			int step = GuideStepManager.getInstance().getCurrentStep();
			if (step == StoryStage.combine.getIndex()) {
				scene.onScenePush(new ReincarnationHint(
					scene, R.drawable.d_upgrade_go_mail_hint_newbie));
			}
			else if (step == StoryStage.reincarnation.getIndex()
				|| step == StoryStage.second_reincarnation.getIndex()) {
				scene.onScenePush(new ReincarnationHint(scene));
			}
			else {
				scene.onScenePush(SceneAdapter.of(scene));
			}
		}
	}

	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		return new org.anddev.andengine.d.c.b(0, 585, 140, 115);
	}

	@Override
	protected org.anddev.andengine.d.f.d createSprite() {
		return SpriteFactory.createRightArrow();
	}

	@Override
	protected void onShow() {
		sprite.e(
			touchArea.Q() + touchArea.h_(),
			touchArea.R() + (touchArea.i_() - sprite.i_()) / 2f);
		SpriteFactory.bounceX(sprite);
	}

	@Override
	protected void onDialogSetup() {
		dialog.slideOut();
		// The second coordinate is 195 less than 1280 minus the dialog's i_(); for example, i_()
		// of 300 gives 1280 - 195 - 300 = 785.
		dialog.e((768f - dialog.h_()) / 2f,
			1280f - 195 - dialog.i_());
	}
}
