/*
 * Runnable that calls computeMinOffset on the scene's grid list after LevelDetailScene replaces
 * placeholder cards.
 */
package com.cyvelix.pirate.leveldetail;

class RefreshTask implements Runnable {
    
    final LevelDetailScene scene;

    RefreshTask(LevelDetailScene scene) {
        
        this.scene = scene;
    }

    @Override
    public void run() {
        
        scene.listView.computeMinOffset();
    }
}
