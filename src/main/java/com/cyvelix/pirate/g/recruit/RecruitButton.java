/*
 * Guide step built on MenuScene with a DialogController passed in by the caller. Every touch on
 * its area goes to the GameMenuScene first. On event.g() it then exits, pushes
 * SceneAdapter.of(scene), moves GuideStepManager to team and reports EVENT_GUIDE_RECUIT.
 */
package com.cyvelix.pirate.g.recruit;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.story.MenuScene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.a_2;

public class RecruitButton extends MenuScene {
	
	private final GameMenuScene scene;

	public RecruitButton(GameMenuScene scene, DialogController dialog) {
		super(scene, dialog);
		this.scene = scene;
	}

	@Override
	protected void onTouchArea(a_2 event) {
		scene.onTouchEvent(event);
		
		if (event.g()) {
			exit();
			scene.onScenePush(SceneAdapter.of(scene));
			GuideStepManager.getInstance().updateStep(StoryStage.team);
			GameEventSender.getInstance().sendGameEvent("EVENT_GUIDE_RECUIT");
		}
	}

	@Override
	protected b createTouchArea() {
		return new b(180, 840, 170, 90);
	}

	@Override
	protected d createSprite() {
		return SpriteFactory.createGuideArrow();
	}

	@Override
	protected void onShow() {
		// Unlike the BaseScene steps, menu.Q() and menu.R() are subtracted from the two arguments.
		// An area Q of 180, area h_ of 170, sprite h_ of 50 and menu.Q() of 100 give 180 + 60 -
		// 100 = 140.
		sprite.e(touchArea.Q()
				+ (touchArea.h_() - sprite.h_()) / 2 - menu.Q(), touchArea.R()
				- sprite.i_() - menu.R());
		SpriteFactory.bounceY(sprite);
	}
	
	/**
	 * Left empty, so the DialogController given to the constructor is not positioned by this
	 * class.
	 */
	@Override
	protected void onDialogSetup() {
	}
}
