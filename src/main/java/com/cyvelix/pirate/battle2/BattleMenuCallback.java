package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.battle.ReviveCallback;

class BattleMenuCallback implements ReviveCallback {

    final BattleMenuScene scene;

    BattleMenuCallback(final BattleMenuScene battleMenuScene) {
        scene = battleMenuScene;
    }

    @Override
    public void onComplete() {
        // When the quit dialog completes, close() is called on it and the menu is shown again.
        scene.quitDialog.close();
        scene.showMenu();
    }

}
