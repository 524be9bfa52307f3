/*
 * Second introduction scene: GemPuzzleScene's flow with RoundIntroduceTwoLayout, the introduce-two
 * title and the round_introduce_two guide step, pointing a left arrow at special gem 4.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.gem.GemPanel;
import com.cyvelix.pirate.story.SpriteFactory;

import org.anddev.andengine.d.f.d;

public class RoundIntroduceTwoScene extends GemPuzzleScene {
	public RoundIntroduceTwoScene(BattleScene gameScene) {
		super(gameScene);
	}

	@Override
	protected d createArrowSprite(GemPanel board) {
		// Unlike the right-arrow scenes, the first coordinate is the column centre itself with
		// nothing subtracted; the second is the row centre less half of i_().
		d arrowSprite = SpriteFactory.createLeftArrow();

		int specialGem = getLayout().getSpecialGem();
		arrowSprite.e(board.getColumnCenterX(specialGem), board
				.getRowCenterY(specialGem) - arrowSprite.i_() / 2);
		return arrowSprite;
	}

	@Override
	protected int getTitleRes() {
		return R.string.battle_guide_introduce_two;
	}

	@Override
	protected GemRuleBase getLayout() {
		return RoundIntroduceTwoLayout.getInstance();
	}

	@Override
	protected GuideStep getEliminateType() {
		return GuideStep.round_introduce_two;
	}
}
