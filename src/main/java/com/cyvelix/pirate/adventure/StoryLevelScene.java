/*
 * Story variant of LevelScene that also runs a tutorial overlay. Battle ids come from
 * StorySeniorLevelManager, and the provider is the island's story panel. A guide scene is chosen
 * once per instance from the current guide step. startBattle pushes the guide onto the island
 * after the base behavior, and close exits it after the base close.
 */
package com.cyvelix.pirate.adventure;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.level.StorySeniorLevelManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.JuniorMenuAdapter;
import com.cyvelix.pirate.panel.activity.BattleActivityPanel;
import com.cyvelix.pirate.menu.LevelButtonScene;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.game.puzzle.GemSwapButton;

public class StoryLevelScene extends LevelScene {

    /**
     * This initializer runs after the LevelScene constructor returns, so island and content are
     * already set when createGuide reads them; a later change of guide step does not replace the
     * guide chosen here.
     */
    private final Scene guide = createGuide();

    public StoryLevelScene(GameMenuScene island, int levelId, String levelName) {

        super(island, levelId, levelName);
    }

    /**
     * Returns the first entry whose getLevelId equals order. With no match, the last entry
     * scanned is returned, or null when the adapter is empty.
     */
    private BattleActivityPanel findBattleById(int order) {

        JuniorMenuAdapter adapter = (JuniorMenuAdapter) content.getProvider();
        BattleActivityPanel activity = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            activity = (BattleActivityPanel) adapter.getRow(i);
            if (activity.getLevelId() == order) {
                break;
            }
        }

        return activity;
    }

    // picks the tutorial step that matches the current guide stage
    private Scene createGuide() {
        int step = GuideStepManager.getInstance().getCurrentStep();
        // Each tutorial stage targets a fixed battle: first_battle uses the entry with level id 1,
        // second_battle id 2 and reincarnation id 3, each with its own tip string.
        if (step == StoryStage.first_battle.getIndex()) {
            return new GemSwapButton(island, this, findBattleById(1), R.string.tip_guide_three_element);
        } else if (step == StoryStage.second_battle.getIndex()) {
            return new GemSwapButton(island, this, findBattleById(2), R.string.tip_guide_high_score);
        } else if (step == StoryStage.reincarnation.getIndex()) {
            return new GemSwapButton(island, this, findBattleById(3), R.string.tip_guide_gold_vortex);
        } else {
            // Outside those three stages the guide is SceneAdapter.of(island), so startBattle and
            // close still have a guide to push and exit.
            return SceneAdapter.of(island);
        }
    }

    @Override
    protected int[] getBattleIds() {
        return StorySeniorLevelManager.getInstance().getSeniorInfo(levelId).getDisplayIds();
    }

    /**
     * super.close() runs first, so panels update before the guide exits.
     */
    @Override
    public void close() {
        super.close();
        guide.exit();
    }

    @Override
    protected LevelButtonScene createBattleProvider() {
        return island.getStoryPanel();
    }

    @Override
    public void startBattle() {
        super.startBattle();
        island.onScenePush(this.guide);
    }
}
