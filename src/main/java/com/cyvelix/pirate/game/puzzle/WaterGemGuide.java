/*
 * Configures the shared gem puzzle step for the water gem. WaterGemRule supplies the rule and the
 * special gem, bm_guide_water_gem the title, and water_gem_eliminate the step. createArrowSprite
 * matches FireGemGuide's, so both aim at special gem 5.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.gem.GemPanel;
import com.cyvelix.pirate.story.SpriteFactory;

public class WaterGemGuide extends GemPuzzleScene {

    public WaterGemGuide(BattleScene scene) {
        super(scene);
    }

    @Override
    protected org.anddev.andengine.d.f.d createArrowSprite(GemPanel panel) {
        org.anddev.andengine.d.f.d highlight = SpriteFactory.createRightArrow();
        int special_gem = getLayout().getSpecialGem();

        // The arrow's h_() is subtracted from the column center, as in FireGemGuide.
        highlight.e(
           panel.getColumnCenterX(special_gem) - highlight.h_(),
           panel.getRowCenterY(special_gem) - highlight.i_() / 2
        );

        return highlight;
    }

    @Override
    protected int getTitleRes() {
        return R.string.bm_guide_water_gem;
    }

    @Override
    protected GemRuleBase getLayout() {
        return WaterGemRule.getInstance();
    }

    @Override
    protected GuideStep getEliminateType() {
        return GuideStep.water_gem_eliminate;
    }
}
