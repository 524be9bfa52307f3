/*
 * The first step of the upgrade guide, built on MenuScene. Touches go to the GameMenuScene. One
 * with e.g() true exits, builds a CombinePanel for the figure the wanted panel returns for the
 * first team card's figure id, and pushes a NextStepButton that holds that panel. A right arrow
 * bounces beside the fixed touch area, and dialog setup is empty.
 */
package com.cyvelix.pirate.guide.upgrade;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.story.MenuScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.battle.figure.CombinePanel;
import com.cyvelix.pirate.home.GameMenuScene;

public class StartButton extends MenuScene {

	private final GameMenuScene scene;

	public StartButton(GameMenuScene listener, DialogController controller) {
		super(listener, controller);
		this.scene = listener;
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 e) {
		scene.onTouchEvent(e);
		if (e.g()) {
			exit();
			// A new CombinePanel is created on each such touch and is then passed down to
			// NextStepButton, GuideSequence and FinishButton.
			CombinePanel combinePanel = new CombinePanel(scene, scene
				.getWantedPanel().getFigure(
					TeamController.getInstance().getFirstCard()
						.getFigureId()));
			scene.onScenePush(new NextStepButton(scene, combinePanel));
		}
	}

	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		return new org.anddev.andengine.d.c.b(255, 630, 260, 90);
	}

	@Override
	protected org.anddev.andengine.d.f.d createSprite() {
		return SpriteFactory.createRightArrow();
	}

	@Override
	protected void onShow() {
		sprite.e(touchArea.Q() + touchArea.h_(), touchArea.R()
			+ (touchArea.i_() - sprite.i_()) / 2f - menu.R());
		SpriteFactory.bounceX(sprite);
	}

	@Override
	protected void onDialogSetup() {
	}
}
