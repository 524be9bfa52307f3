/*
 * Runnable that switchScene hands over for the panel being left. It calls X on that panel only if
 * the panel is not current again when run executes.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.leveldetail.BattleSession;

class SceneSwitchTask implements Runnable {
    final GameMenuScene owner;
    private final BattleSession targetScene;

    SceneSwitchTask(GameMenuScene ref, BattleSession next) {
        this.owner = ref;
        this.targetScene = next;
    }

    @Override
    public void run() {
        if(this.targetScene != this.owner.currentScene) {
            this.targetScene.X();
        }

    }
}
