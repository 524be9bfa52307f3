package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DebugLog;

/**
 * Sets the bottom bar's HP when the HP-increase shine started by showHpIncrease calls it back.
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
        // amount is passed unchanged to setHp, so callers must supply the value to show.
        scene.board.getBottomBar().showAttackBoost(amount);
    }
}
