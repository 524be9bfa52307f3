/*
 * Configures the shared gem puzzle step for five gems, using SpecialGemRule, the
 * bm_guide_five_gems title and the five_gems_eliminate step; its arrow is a left arrow aimed at
 * special gem 14.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.gem.GemPanel;
import com.cyvelix.pirate.story.SpriteFactory;

public class FiveGemsGuide extends GemPuzzleScene {

    public FiveGemsGuide(BattleScene scene) {
        super(scene);
    }

    @Override
    protected org.anddev.andengine.d.f.d createArrowSprite(GemPanel panel) {
        org.anddev.andengine.d.f.d highlight = SpriteFactory.createLeftArrow();
        int special_gem = getLayout().getSpecialGem();

        // The first value is the column center itself, whereas the right-arrow guides for fire and
        // water subtract the arrow's h_() from it.
        highlight.e(
            panel.getColumnCenterX(special_gem),
            panel.getRowCenterY(special_gem) - highlight.i_() / 2
        );

        return highlight;
    }

    @Override
    protected int getTitleRes() {
        return R.string.bm_guide_five_gems;
    }

    @Override
    protected GemRuleBase getLayout() {
        return SpecialGemRule.getInstance();
    }

    @Override
    protected GuideStep getEliminateType() {
        return GuideStep.five_gems_eliminate;
    }

}
