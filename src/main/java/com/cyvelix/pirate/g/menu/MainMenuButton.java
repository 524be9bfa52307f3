/*
 * Guide step whose text is chosen by the caller. On event.g() in its area, it plays tap.ogg, exits
 * and shows the home panel. It then pushes a follow-up step picked from GuideStepManager's current
 * step. Its guide arrow is bounced with bounceY, and the dialog is positioned and then slid out.
 */
package com.cyvelix.pirate.g.menu;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.guide.upgrade.ReincarnationButton;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.a_2;

public class MainMenuButton extends BaseScene {
	
	private final GameMenuScene scene;
	
	public MainMenuButton(GameMenuScene scene, int textId) {
		super(scene, textId);
		this.scene = scene;
	}
	
	@Override
	protected void onTouchArea(a_2 event) {
		if (event.g()) {
			GrandLineApplication.playSoundEffect("tap.ogg");
			exit();
			scene.showHomePanel();
			
			// The step is compared with StoryStage indexes. The task step leads to TaskButton. The
			// combine and second_reincarnation steps both lead to ReincarnationButton, each with
			// its own hint text. Any other step pushes nothing.
			int step = GuideStepManager.getInstance().getCurrentStep();
			if (step == StoryStage.task.getIndex()) {
				scene.onScenePush(new TaskButton(scene));
			} else if (step == StoryStage.combine.getIndex()) {
				scene.onScenePush(new ReincarnationButton(scene, R.string.re_incarnation_goto_formation_hint));
			} else if (step == StoryStage.second_reincarnation.getIndex()) {
				scene.onScenePush(new ReincarnationButton(scene, R.string.second_reincarnate_hint));
			}
		}
	}
	
	@Override
	protected b createTouchArea() {
		return new b(0, 1145, 135, 135);
	}
	
	@Override
	protected d createSprite() {
		return SpriteFactory.createGuideArrow();
	}
	
	@Override
	protected void onShow() {
		// The second argument subtracts both the sprite's i_() and a further 20 from R(), so an
		// area R() of 1145 with a sprite i_ of 60 gives 1065.
		sprite.e(touchArea.Q() + (touchArea.h_() - sprite.h_()) / 2, touchArea.R() - sprite.i_() - 20);
		SpriteFactory.bounceY(sprite);
	}
	
	@Override
	protected void onDialogSetup() {
		// With a dialog i_ of 400, the second argument is (1280 - 400) / 2 = 440.
		dialog.e((768 - dialog.h_()) / 2, (1280 - dialog.i_()) / 2);
		dialog.slideOut();
	}
}
