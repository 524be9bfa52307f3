/*
 * Guide step pushed by FirstDialogScene with the re_incarnate_intro text. Entering runs
 * BaseScene's enter and then pauses the menu's current scene. On event.g() it exits, shows the
 * rank panel and pushes ConfirmButton. Its dialog is positioned and then animated with
 * animateFrames.
 */
package com.cyvelix.pirate.g.recruit;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.a_2;

public class ReincarnateButton extends BaseScene {
	
	private final GameMenuScene scene;
	
	public ReincarnateButton(GameMenuScene scene) {
		super(scene, R.string.re_incarnate_intro);
		this.scene = scene;
	}

	@Override
	public void enter() {
		super.enter();
		scene.pauseCurrentScene();
	}
	
	@Override
	protected void onTouchArea(a_2 event) {
		if (event.g()) {
			exit();
			scene.showRankPanel();
			scene.onScenePush(new ConfirmButton(scene));
		}
	}
	
	@Override
	protected b createTouchArea() {
		return new b(385, 1145, 130, 135);
	}

	@Override
	protected d createSprite() {
		return SpriteFactory.createGuideArrow();
	}

	@Override
	protected void onShow() {
		// The second argument subtracts the sprite's i_() and a further 20 from R(), so R() 1145
		// with i_ 60 gives 1065.
		sprite.e(touchArea.Q() + (touchArea.h_() - sprite.h_()) / 2, touchArea.R() - sprite.i_() - 20);
		SpriteFactory.bounceY(sprite);
	}

	@Override
	protected void onDialogSetup() {
		dialog.e((768 - dialog.h_()) / 2, (1280 - dialog.i_()) / 2);
		dialog.animateFrames();
	}
}
