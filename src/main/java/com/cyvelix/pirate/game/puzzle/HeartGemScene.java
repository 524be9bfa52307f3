/*
 * Heart-gem lesson scene: GemPuzzleScene's flow with HeartGemLayout, the heart-gem title and the
 * heart_gem_eliminate guide step, using a right arrow and the default bounce.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.gem.GemPanel;
import com.cyvelix.pirate.story.SpriteFactory;

import org.anddev.andengine.d.f.d;

public class HeartGemScene extends GemPuzzleScene {
	public HeartGemScene(BattleScene gameScene) {
		super(gameScene);
	}

	@Override
	protected d createArrowSprite(GemPanel board) {
		// The arrow's first coordinate is the special gem's column centre less h_(), and its
		// second is the row centre less half of i_().
		d arrowSprite = SpriteFactory.createRightArrow();

		int specialGem = getLayout().getSpecialGem();
		arrowSprite
				.e(board.getColumnCenterX(specialGem)
						- arrowSprite.h_(),
						board.getRowCenterY(specialGem)
								- arrowSprite.i_() / 2);
		return arrowSprite;
	}

	@Override
	protected int getTitleRes() {
		return R.string.battle_guide_heart_gem;
	}

	@Override
	protected GemRuleBase getLayout() {
		return HeartGemLayout.getInstance();
	}

	@Override
	protected GuideStep getEliminateType() {
		return GuideStep.heart_gem_eliminate;
	}
}
