/*
 * Runnable that calls X() on the scene's gameOverSprite when run.
 */
package com.cyvelix.pirate.battle;

class RefreshTask implements Runnable {

    final BattleScene scene;

    RefreshTask(BattleScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.gameOverSprite.X();
    }
}
