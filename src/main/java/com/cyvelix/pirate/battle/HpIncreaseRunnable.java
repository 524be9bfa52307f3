package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DebugLog;

/**
 * Shows the pending heal on the bottom bar when the HP-increase shine started by showHpIncrease
 * calls it back.
 */
class HpIncreaseRunnable implements Runnable {

    final BattleScene scene;
    private final int amount;

    HpIncreaseRunnable(BattleScene scene, int amount) {
        this.scene = scene;
        this.amount = amount;
    }

    @Override
    public void run() {
        DebugLog.debug("BattleScene", "增加HP到 " + amount);
        // amount is shown unchanged, so callers must supply the value to show.
        scene.board.getBottomBar().showAttackBoost(amount);
    }
}
