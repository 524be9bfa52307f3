/*
 * Runnable that passes its stored sprite to the scene's overlayLayer through e(), so that call can
 * be scheduled.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.d.c_2;

class ShowSpriteTask implements Runnable {

    final BattleScene scene;
    private final c_2 sprite;

    ShowSpriteTask(BattleScene scene, c_2 sprite) {
        this.scene = scene;
        this.sprite = sprite;
    }

    @Override
    public void run() {
        scene.overlayLayer.e(sprite);
    }
}
