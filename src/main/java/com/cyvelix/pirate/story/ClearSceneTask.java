/*
 * Engine task that calls X() on a MenuScene's sprite, and on its dialog when present.
 */
package com.cyvelix.pirate.story;

class ClearSceneTask implements Runnable {
    final MenuScene scene;

    ClearSceneTask(MenuScene scene) {
        this.scene = scene;
    }

    public void run() {
        if (scene.hasDialog) {
            scene.dialog.X();
        }
        scene.sprite.X();
    }
}
