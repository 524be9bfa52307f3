/*
 * Guide step pushed by ReincarnateButton with the re_incarnate_click_here text. It exits on
 * event.g() and passes every touch on its area to the inherited listener. Its right arrow is
 * bounced with bounceX and also given g(0.75f).
 */
package com.cyvelix.pirate.g.recruit;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.a_2;

public class ConfirmButton extends BaseScene {
	
	public ConfirmButton(GameMenuScene scene) {
		super(scene, R.string.re_incarnate_click_here);
	}
	
	@Override
	protected void onTouchArea(a_2 event) {
		if (event.g()) {
			exit();
		}
		
		// Runs after exit(), so the listener still receives the event that closed this step.
		listener.onTouchEvent(event);
	}
	
	@Override
	protected b createTouchArea() {
		return new b(0, 510, 768, 120);
	}

	@Override
	protected d createSprite() {
		return SpriteFactory.createRightArrow();
	}
	
	@Override
	protected void onShow() {
		sprite.e(touchArea.h_() - sprite.h_() - 150, touchArea.R() + (touchArea.i_() - sprite.i_()) / 2);
		SpriteFactory.bounceX(sprite);
		sprite.g(0.75f);
	}

	@Override
	protected void onDialogSetup() {
		dialog.e((768 - dialog.h_()) / 2, 1280 - dialog.i_());
	}
}
