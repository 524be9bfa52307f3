/*
 * The entry point of the upgrade guide. Constructing it records the reincarnation stage in
 * GuideStepManager and sends EVENT_GUIDE_UPGRADE, so both happen before the scene is ever entered.
 * A touch with e.g() true exits, shows the home panel and pushes a ReincarnationButton with the
 * d_upgrade_go_mail drawable, which later branches on the stage set here. Touches are not
 * forwarded to the GameMenuScene.
 */
package com.cyvelix.pirate.guide.upgrade;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.home.GameMenuScene;

public class UpgradeGuideButton extends BaseScene {

	private final GameMenuScene scene;

	public UpgradeGuideButton(GameMenuScene scene) {
		super(scene, R.drawable.d_upgrade_start);
		this.scene = scene;
		// Because this runs in the constructor, creating the object without pushing it still
		// changes the stored step.
		GuideStepManager.getInstance().updateStep(StoryStage.reincarnation);
		GameEventSender.getInstance().sendGameEvent(
			"EVENT_GUIDE_UPGRADE");
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 e) {
		if (e.g()) {
			exit();
			scene.showHomePanel();
			scene.onScenePush(new ReincarnationButton(
				scene, R.drawable.d_upgrade_go_mail));
		}
	}

	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		return new org.anddev.andengine.d.c.b(0, 1145, 135, 135);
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
		// The same halving formula as ConfirmButton: for example, a dialog.i_() of 480 gives (1280
		// - 480) / 2 = 400.
		dialog.e((768f - dialog.h_()) / 2f,
			(1280f - dialog.i_()) / 2f);
	}
}
