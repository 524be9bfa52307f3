/*
 * Menu step bound to an icon sprite. Its touch area copies the icon's i(0, 0) position and its
 * h_() and i_() values, and onShow places a bouncing right arrow at that area. Touches on the area
 * go to the listener, and a g() event also exits the step. Touches on the dialog reach
 * onDialogTouch only when hasDialog is set and the event is g().
 */
package com.cyvelix.pirate.game.puzzle;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.story.MenuScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.f.d;

public class GemSwapButton extends MenuScene {
	
	private final org.anddev.andengine.g.a_2 iconSprite;

	public GemSwapButton(GameMenuScene menu, DialogController dialog,
			org.anddev.andengine.g.a_2 iconSprite, int indicatorY) {
		super(menu, indicatorY, dialog);
		this.iconSprite = iconSprite;
		// Built here, after iconSprite is assigned, because createTouchArea reads it; a null icon
		// gives a null area.
		touchArea = createTouchArea();
	}
	
	@Override
	public boolean onTouch(final org.anddev.andengine.f.a.a_2 touchEvent) {
		// Both hit tests use coordinates made relative to the menu by subtracting its Q() and R().
		float touchX = touchEvent.b() - menu.Q();
		float touchY = touchEvent.c() - menu.R();

		if (touchArea.a(touchX, touchY)) {// touch on item
			onTouchArea(touchEvent);
		} else if (dialog.a(touchX, touchY)) {// touch on dialog
			if (hasDialog && touchEvent.g()) {
				onDialogTouch(touchEvent);
			}
		}

		return true;
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 touchEvent) {
		listener.onTouchEvent(touchEvent);
		if(touchEvent.g()) {
			exit();
		}
	}

	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		if (iconSprite == null) {
			return null;
		}
		float[] position = iconSprite.i(0, 0);
		return new org.anddev.andengine.d.c.b(position[0], position[1],
				iconSprite.h_(), iconSprite.i_());
	}
	
	@Override
	protected d createSprite() {
		return SpriteFactory.createRightArrow();
	}
	
	@Override
	protected void onShow() {
		sprite.e(touchArea.Q() + touchArea.h_()
				- sprite.h_(), touchArea.R()
				+ (touchArea.i_() - sprite.i_())
				/ 2);
		SpriteFactory.bounceX(sprite);
	}
	
	@Override
	protected void onDialogSetup() {
		dialog.e(
				(768 - dialog.h_()) / 2, (1280 - dialog.i_()) / 2);
	}
}
