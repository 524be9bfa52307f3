/*
 * Run by BattleScene.showBattleEnd through the engine; walks overlayLayer from index W() - 1 down
 * to 0, passing each m(i) to e.
 */
package com.cyvelix.pirate.battle;

class ClearEffectsRunnable implements Runnable {

    final BattleScene scene;

    ClearEffectsRunnable(BattleScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        for (int i = scene.overlayLayer.W() - 1; i >= 0; i--)
            scene.overlayLayer.e(scene.overlayLayer.m(i));
    }
}
