/*
 * Shows a dialog over the current scene with four player numbers: level, VIP level, experience and
 * remaining experience. Each number is placed by a fixed bounds box. The values are read once in
 * the constructor, so later changes to the player data do not appear until a new dialog is built.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.player.GamePlayerManager;
import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.SceneTransition;

public class PlayerExpDialog extends SceneTransition {

	/**
	 * Each box is built from four numbers; only Q(), R() and i_() are used to position a value.
	 */
	private static final b levelBounds = new b(90, 20, 75, 30);
	private static final b vipBounds = new b(285, 20, 65, 30);
	private static final b expBounds = new b(165, 55, 185, 35);
	private static final b remainingExpBounds = new b(220, 100, 130,
			30);

	public PlayerExpDialog() {
		super(GrandLineApplication.getInstance().getSceneStack(),
				GrandLineApplication.getInstance().getEngine());

		d background = new d(0, 0, 365, 150,
				GrandLineApplication.getTextureRegion("player_exp_dialog.png"));

		// The dialog takes its width and height from the background image.
		this.width = background.h_();
		this.height = background.i_();
		
		d(background);
		
		GamePlayerManager data = GamePlayerManager.getInstance();
		addValueLabel(levelBounds, data.getLevel());
		addValueLabel(vipBounds, data.getVipLevel());
		addValueLabel(expBounds, data.getPlayerExp());
		addValueLabel(remainingExpBounds, data.getRemainingExp());
	}

	private org.anddev.andengine.d.g.b createValueText(long value) {
		return new org.anddev.andengine.d.g.b(
				0,
				0,
				GrandLineApplication
						.getFont("FONT_ID_BATTLE_ACTIVITY_LEFT_TIME"), String.valueOf(value));
	}

	/**
	 * Adds half the difference between the box's i_() and the text's i_() to R(); a text 20 high
	 * in a box 30 high gets 5 added.
	 */
	private void addValueLabel(b bounds, long value) {
		org.anddev.andengine.d.g.b text = createValueText(value);
		text.e(bounds.Q(),
				bounds.R() + (bounds.i_() - text.i_()) / 2);
		d(text);
	}

	/**
	 * Shows the dialog at x, y through showAt, using the engine settings.
	 */
	public void setPosition(float x, float y) {
		super.showAt(GrandLineApplication.getInstance().getEngineSettings(),
				x, y);
	}
}
