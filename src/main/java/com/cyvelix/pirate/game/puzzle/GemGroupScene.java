/*
 * Gem-group lesson scene: GemPuzzleScene's flow with GemGroupLayout, the restriction title and the
 * gem_group_eliminate guide step, plus a curved arrow and its own modifier chain.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.gem.GemPanel;

import org.anddev.andengine.d.b.j;
import org.anddev.andengine.d.b.s;
import org.anddev.andengine.d.b.t;
import org.anddev.andengine.d.f.d;

public class GemGroupScene extends GemPuzzleScene {
	public GemGroupScene(BattleScene gameScene) {
		super(gameScene);
	}

	@Override
	protected d createArrowSprite(GemPanel board) {
		// Runs from GemPuzzleScene's constructor, so it reads the layout through getLayout() and
		// uses no field of this class; the arrow is offset by 25 from the special gem's column and
		// row centres less h_() and i_().
		d arrowSprite = new d(0, 0, 425, 450, GrandLineApplication
				.getTextureRegion("curve_arrow.png"));
		int specialGem = getLayout().getSpecialGem();
		arrowSprite.e(board.getColumnCenterX(specialGem)
				- arrowSprite.h_() + 25,
				board.getRowCenterY(specialGem) - arrowSprite.i_()
						+ 25);
		return arrowSprite;
	}

	@Override
	protected void attachSprite(d sprite) {
		// Replaces the default bounceX with a chain of two s steps of 0.3f each, from 1 to 0.95f
		// and back.
		sprite.a(new j(new t(
				new s(0.3f, 1, 0.95f), new s(0.3f,
						0.95f, 1))));
	}

	@Override
	protected int getTitleRes() {
		return R.string.battle_guide_restriction;
	}

	@Override
	protected GemRuleBase getLayout() {
		return GemGroupLayout.getInstance();
	}

	@Override
	protected GuideStep getEliminateType() {
		return GuideStep.gem_group_eliminate;
	}
}
