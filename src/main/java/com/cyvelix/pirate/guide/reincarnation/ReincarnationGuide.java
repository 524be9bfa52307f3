/*
 * A two-page intro dialog written directly on Scene. The constructor loads upgrade_intro into a
 * DialogPanel, and enter() animates it, attaches it to the GameMenuScene and sends
 * EVENT_GUIDE_REINCARNATION. A touch while the text is still running calls finishText() instead of
 * advancing, so each page needs one more touch once its text is done.
 */
package com.cyvelix.pirate.guide.reincarnation;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.story.DialogPanel;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.home.GameMenuScene;

public class ReincarnationGuide implements Scene {

	private final DialogPanel button = new DialogPanel();
	private final GameMenuScene scene;
	/**
	 * This is 1 while upgrade_intro is shown and 2 after the switch to upgrade_intro2; any later
	 * touch once the text is finished ends the guide.
	 */
	private int stage = 1;

	public ReincarnationGuide(GameMenuScene scene) {
		super();
		this.scene = scene;
		button.showTextResource(R.drawable.upgrade_intro);
		button.e(
			(768f - button.h_()) / 2f,
			(1280f - button.i_()) / 2f);
	}

	@Override
	public void enter() {
		button.animateFrames();
		scene.onEntityAttach(button);
		GameEventSender.getInstance().sendGameEvent(
			"EVENT_GUIDE_REINCARNATION");
	}

	@Override
	public boolean onTouch(org.anddev.andengine.f.a.a_2 e) {
		if (e.g()) {
			if (button.isTextDone()) {
				if (stage == 1) {
					button.switchTextResource(R.drawable.upgrade_intro2);
					stage++;
				}
				else {
					// Ending calls enterStory(true), then removes the panel through exit(), and
					// only then pushes SceneAdapter.of(scene).
					scene.enterStory(true);
					exit();
					scene.onScenePush(SceneAdapter.of(scene));
				}
			}
			else {
				button.finishText();
			}
		}
		// Returns true for every touch, including those where e.g() is false.
		return true;
	}

	@Override
	public void exit() {
		button.i();
		scene.onEntityDetach(button);
	}

}
