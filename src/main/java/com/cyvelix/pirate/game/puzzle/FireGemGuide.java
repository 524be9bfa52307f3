/*
 * Configures the shared gem puzzle step for the fire gem. FireGemRule supplies the rule and the
 * special gem index, bm_guide_fire_gem the title, and fire_gem_eliminate the guide step;
 * createArrowSprite aims a right arrow at the special gem.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.gem.GemPanel;
import com.cyvelix.pirate.story.SpriteFactory;

public class FireGemGuide extends GemPuzzleScene {

    public FireGemGuide(BattleScene scene) {
        super(scene);
    }

    @Override
    protected org.anddev.andengine.d.f.d createArrowSprite(GemPanel panel) {
        org.anddev.andengine.d.f.d highlight = SpriteFactory.createRightArrow();
        // The special gem index, 5 for FireGemRule, is passed to both getColumnCenterX and
        // getRowCenterY.
        int special_gem = getLayout().getSpecialGem();

        highlight.e(
           panel.getColumnCenterX(special_gem) - highlight.h_(),
           panel.getRowCenterY(special_gem) - highlight.i_() / 2
        );

        return highlight;
    }

    @Override
    protected int getTitleRes() {
        return R.string.bm_guide_fire_gem;
    }

    @Override
    protected GemRuleBase getLayout() {
        return FireGemRule.getInstance();
    }

    @Override
    protected GuideStep getEliminateType() {
        return GuideStep.fire_gem_eliminate;
    }

}
