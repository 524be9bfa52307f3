/*
 * Runs on the update thread after a combat effect. It calls X() on the counter and stores the
 * fighter's remaining value on the board, then either has the NPC disappear with a PostRemoveTask
 * or runs the callback at once.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.CounterText;

class GemRemoveTask implements Runnable {

    final CombatEffectListener owner;
    private final CounterText counter;
    private final int index, remaining;
    private final Runnable callback;
    private final NpcFighter target;

    GemRemoveTask(CombatEffectListener owner, CounterText counter, int index,
            int remaining, Runnable callback, NpcFighter target) {
        this.owner = owner;
        this.counter = counter;
        this.index = index;
        this.remaining = remaining;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public void run() {
        counter.X();

        owner.scene.board.setFighterHarm(index, remaining);
        // Zero or below counts as removed, so remaining -5 also leads to npcDisappear.
        if (remaining <= 0) {
            owner.scene.board.npcDisappear(index, new PostRemoveTask(this, target, index, callback));
        } else {
            callback.run();
        }
    }
}
