/*
 * Challenge variant of LevelScene: its battle list comes from the display ids of
 * SpecialSeniorLevelManager's senior info for levelId, and its provider is the island's adventure
 * panel, both handed to the base constructor.
 */
package com.cyvelix.pirate.adventure;

import com.cyvelix.pirate.level.SpecialSeniorLevelManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.menu.LevelButtonScene;

public class ChallengeLevelScene extends LevelScene {

    public ChallengeLevelScene(GameMenuScene island, int levelId, String levelName) {

        super(island, levelId, levelName);
    }

    @Override
    protected int[] getBattleIds() {
        return SpecialSeniorLevelManager.getInstance().getSeniorInfo(levelId).getDisplayIds();
    }

    @Override
    protected LevelButtonScene createBattleProvider() {
        return island.getAdventurePanel();
    }
}
