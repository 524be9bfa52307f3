/*
 * Guide step pushed by TaskButton with the intro_tasks_first_time text. Entering runs BaseScene's
 * enter and then reports EVENT_GUIDE_TASK. Every touch on its area is forwarded to the
 * GameMenuScene, and on event.g() the step also exits without pushing another step.
 */
package com.cyvelix.pirate.g.menu;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.a_2;

public class GuideTaskButton extends BaseScene {
	
	private final GameMenuScene scene;
	
	public GuideTaskButton(GameMenuScene scene) {
		super(scene, R.string.intro_tasks_first_time);
		this.scene = scene;
	}
	
	@Override
	public void enter() {
		super.enter();
		GameEventSender.getInstance().sendGameEvent("EVENT_GUIDE_TASK");
	}
	
	@Override
	protected void onTouchArea(a_2 event) {
		// Forwarding happens before the g() check, so the menu handles the touch whether or not
		// this step exits.
		scene.onTouchEvent(event);
		if (event.g()) {
			exit();
		}
	}
	
	@Override
	protected b createTouchArea() {
		return new b(602, 390, 97, 54);
	}
	
	@Override
	protected d createSprite() {
		return SpriteFactory.createDownArrow();
	}
	
	@Override
	protected void onShow() {
		sprite.e(touchArea.Q() + (touchArea.h_() - sprite.h_()) / 2, touchArea.R() + touchArea.i_());
		SpriteFactory.bounceY(sprite);
	}
	
	@Override
	protected void onDialogSetup() {
		dialog.e((768 - dialog.h_()) / 2, 1085 - dialog.i_());
	}
}
