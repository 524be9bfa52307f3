/*
 * Guide step pushed by CombineButton with the re_incarnate_goto_challenge_hint text. On event.g()
 * inside its fixed area, it pushes a FormationGuide and then exits. Its down arrow is placed from
 * the touch area and bounced with bounceY.
 */
package com.cyvelix.pirate.g.formation;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.a_2;

public class FormationGuideButton extends BaseScene {
	
	private final GameMenuScene scene;
	
	public FormationGuideButton(GameMenuScene scene) {
		super(scene, R.string.re_incarnate_goto_challenge_hint);
		this.scene = scene;
	}
	
	@Override
	protected void onTouchArea(a_2 event) {
		if (event.g()) {
			scene.onScenePush(new FormationGuide(scene));
			exit();
		}
	}
	
	@Override 
	protected b createTouchArea() {
		return new b(620, 415, 125, 125);
	}

	@Override
	protected d createSprite() {
		return SpriteFactory.createDownArrow();
	}
	
	@Override
	protected void onShow() {
		// Unlike CombineButton, the second argument adds the area's i_() plus 20 to R() instead of
		// subtracting the sprite's i_().
		sprite.e(touchArea.Q() + (touchArea.h_() - sprite.h_()) / 2, touchArea.R() + touchArea.i_() + 20);
		SpriteFactory.bounceY(sprite);
	}
	
	@Override
	protected void onDialogSetup() {
		dialog.e((768 - dialog.h_()) / 2, 1085 - dialog.i_());
	}
}
