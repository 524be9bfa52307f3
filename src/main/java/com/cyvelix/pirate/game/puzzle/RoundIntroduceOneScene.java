/*
 * First introduction scene: GemPuzzleScene's flow with RoundIntroduceOneLayout, the introduce-one
 * title and the round_introduce_one guide step.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.gem.GemPanel;
import com.cyvelix.pirate.story.SpriteFactory;

import org.anddev.andengine.d.f.d;

public class RoundIntroduceOneScene extends GemPuzzleScene {
	public RoundIntroduceOneScene(BattleScene gameScene) {
		super(gameScene);
	}

	@Override
	protected d createArrowSprite(GemPanel board) {
		// Placed like the heart-gem arrow, at the special gem's column centre less h_() and its
		// row centre less half of i_(); here that is cell 5.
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
		return R.string.battle_guide_introduce_one;
	}

	@Override
	protected GemRuleBase getLayout() {
		return RoundIntroduceOneLayout.getInstance();
	}

	@Override
	protected GuideStep getEliminateType() {
		return GuideStep.round_introduce_one;
	}
}
