/*
 * Guide step pushed by MainMenuButton when the current guide step is task. On event.g() it plays
 * tap.ogg, exits, shows the task panel and pushes GuideTaskButton. Its right arrow is moved with
 * bounceX instead of bounceY.
 */
package com.cyvelix.pirate.g.menu;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.a_2;

public class TaskButton extends BaseScene {
	
	private final GameMenuScene scene;
	
	public TaskButton(GameMenuScene scene) {
		super(scene, R.string.intro_tasks);
		this.scene = scene;
	}
	
	@Override
	protected void onTouchArea(a_2 event) {
		if (event.g()) {
			GrandLineApplication.playSoundEffect("tap.ogg");
			exit();
			scene.showTaskPanel();
			scene.onScenePush(new GuideTaskButton(scene));
		}
	}
	
	@Override
	protected b createTouchArea() {
		return new b(0, 345, 140, 115);
	}
	
	@Override
	protected d createSprite() {
		return SpriteFactory.createRightArrow();
	}
	
	@Override
	protected void onShow() {
		// The first argument is Q() plus the area's h_(). The second adds half the i_ difference
		// to R(): 345 + (115 - 35) / 2 = 385 for a sprite i_ of 35.
		sprite.e(touchArea.Q() + touchArea.h_(), touchArea.R() + (touchArea.i_() - sprite.i_()) / 2);
		SpriteFactory.bounceX(sprite);
	}
	
	@Override
	protected void onDialogSetup() {
		dialog.slideOut();
		dialog.e((768 - dialog.h_()) / 2, 1085 - dialog.i_());
	}
}
