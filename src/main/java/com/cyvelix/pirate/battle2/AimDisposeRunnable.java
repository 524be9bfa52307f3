/*
 * Wraps a BattleCard so that its aimSprite's X() runs later, when BattleCard.onAimEnd hands this
 * Runnable to the engine's a(...).
 */
package com.cyvelix.pirate.battle2;

class AimDisposeRunnable implements Runnable {
    final BattleCard card;

    AimDisposeRunnable(BattleCard _card) {
        card = _card;
    }

    @Override
    public void run() {
        card.aimSprite.X();
    }
}
