/*
 * Guide step that BaseScene runs with the re_incarnate_goto_challenge text. When event.g() holds
 * for a touch on its area, it exits, pushes a FormationGuideButton onto the shared GameMenuScene
 * and then calls showChallengePanel. Its guide arrow is placed from the touch area's values and
 * bounced with bounceY.
 */
package com.cyvelix.pirate.g.formation;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.a_2;

public class CombineButton extends BaseScene {
	
	private final GameMenuScene scene;
	
	public CombineButton(GameMenuScene scene) {
		super(scene, R.string.re_incarnate_goto_challenge);
		this.scene = scene;
	}
	
	@Override
	public void enter() {
		super.enter();
	}
	
	@Override
	protected void onTouchArea(a_2 event) {
		if (event.g()) {
			exit();
			scene.onScenePush(new FormationGuideButton(scene));
			scene.showChallengePanel();
		}
	}
	
	@Override
	protected b createTouchArea() {
		return new b(635, 825, 120, 65);
	}
	
	@Override
	protected d createSprite() {
		return SpriteFactory.createGuideArrow();
	}
	
	@Override
	protected void onShow() {
		// The first argument adds half the gap between the two h_ values to Q(), so an area h_ of
		// 120 and a sprite h_ of 40 give Q() + 40. The second argument subtracts the sprite's i_()
		// from R().
		sprite.e(touchArea.Q() + (touchArea.h_() - sprite.h_()) / 2, touchArea.R() - sprite.i_());
		SpriteFactory.bounceY(sprite);
	}
	
	@Override
	protected void onDialogSetup() {
		dialog.e((768 - dialog.h_()) / 2, 176);
	}
}
