/*
 * Completion callback for the shine started by BattleScene.playAttackBoost: when run, it logs and
 * then shows amount as the harm of the avatar at index on the scene's board.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DebugLog;

class AttackBoostRunnable implements Runnable {

    final BattleScene scene;
    private final int amount;
    private final Element element;
    private final int index;

    /**
     * Callers pass the harm value as position and the avatar index as id; playAttackBoost passes
     * its position and buff.
     */
    AttackBoostRunnable(BattleScene scene, int position,
                        Element element, int id) {
        this.scene = scene;
        this.amount = position;
        this.element = element;
        this.index = id;
    }

    @Override
    public void run() {
        DebugLog.debug("BattleScene", "增加攻击力 到" + amount + ", type is "
                + element);
        // The avatar at index counts its harm up to amount.
        scene.board.getAvatar(index).showHarm(amount);
    }
}
