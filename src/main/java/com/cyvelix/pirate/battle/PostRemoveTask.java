/*
 * Runs after an NPC disappears. It reaches the BattleScene through GemRemoveTask and
 * CombatEffectListener, adds the target's bonus money, and shows its bonus at the index when one
 * exists. It then hands the callback to particles.playAt at that fighter's board coordinates.
 */
package com.cyvelix.pirate.battle;

class PostRemoveTask implements Runnable {

    final GemRemoveTask owner;
    private final NpcFighter target;
    private final int index;
    private final Runnable callback;

    PostRemoveTask(GemRemoveTask owner, NpcFighter target, int index, Runnable callback) {
        this.owner = owner;
        this.target = target;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.owner.scene.board.addBonusMoney(target.getBonusMoney());
        if (target.getBonus() != null) {
            target.getBonus();
            owner.owner.scene.board.showBonus(index, target.getBonus());
        }
        owner.owner.scene.particles.playAt(owner.owner.scene.board.getFighterX(index),
                owner.owner.scene.board.getFighterY(index), callback);
    }
}
