/*
 * Guide step that shows arena panel 4 and hands a FormationHighlighter to the engine. That
 * runnable builds touchArea from figure 6's avatar position and attaches the down-arrow icon. A
 * touch inside touchArea with event.g() moves GuideStepManager to second_battle and reports
 * EVENT_GUIDE_FORMATION. It then pushes a TapToContinueButton, shows challenge 4, 6 and exits, and
 * exiting detaches the icon.
 */
package com.cyvelix.pirate.g.formation;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.game.puzzle.TapToContinueButton;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.a_2;

public class FormationGuide implements Scene {
	
	final GameMenuScene scene;
	/**
	 * Set only by FormationHighlighter.run, which enter schedules; onTouch relies on it having run
	 * first.
	 */
	b touchArea;
	final d icon;
	
	public FormationGuide(GameMenuScene scene) {
		this.scene = scene;
		icon = SpriteFactory.createDownArrow();
	}
	
	@Override
	public void enter() {
		scene.showArenaPanel(4, scene.getCurrentScene());
		GrandLineApplication.getInstance().getEngine().a(new FormationHighlighter(this));
	}
	
	@Override
	public boolean onTouch(a_2 event) {
		if (touchArea.a(event.b(), event.c())) {
			if (event.g()) {
				GuideStepManager.getInstance().updateStep(StoryStage.second_battle);
				GameEventSender.getInstance().sendGameEvent("EVENT_GUIDE_FORMATION");
				scene.onScenePush(new TapToContinueButton(scene, R.string.challenge_first_hint));
				scene.showChallengeAt(4, 6);
				exit();
			}
		}
		// Returns true for every event, whether or not it falls inside touchArea.
		return true;
	}

	@Override
	public void exit() {
		icon.b_();
		scene.onEntityDetach((c_2) icon);
	}
}
