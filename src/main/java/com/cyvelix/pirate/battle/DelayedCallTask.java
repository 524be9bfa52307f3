/*
 * Runnable that forwards its stored row, column, value and callback to the scene's runAfterHint,
 * so that call can be scheduled for later.
 */
package com.cyvelix.pirate.battle;

class DelayedCallTask implements Runnable {

    final BattleScene scene;
    private final int row, column, value;
    private final Runnable callback;

    DelayedCallTask(BattleScene scene, int row, int column,
            int value, Runnable callback) {
        this.scene = scene;
        this.row = row;
        this.column = column;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void run() {
        scene.runAfterHint(row, column, value, callback);
    }
}
