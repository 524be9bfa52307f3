/*
 * Runnable that adds a panel at the stored target coordinates to the tweener animation picked by
 * the fighter's getAdType() value and the flag. It then calls showNpcHarm for the target with the
 * damage, hit count, that same value, the attack index and the callback. Both steps happen in one
 * run, in that order.
 */
package com.cyvelix.pirate.battle;

class StageEnterTask implements Runnable {

    final BattleScene scene;
    private final PlayerFighter fighter;
    private final boolean flag;
    private final float targetX, targetY;
    private final NpcFighter target;
    private final int damage, hitCount, attackIndex;
    private final Runnable callback;

    StageEnterTask(BattleScene scene, PlayerFighter fighter, boolean flag,
            float targetX, float targetY, NpcFighter target, int damage,
            int hitCount, int attackIndex, Runnable callback) {
        this.scene = scene;
        this.fighter = fighter;
        this.flag = flag;
        this.targetX = targetX;
        this.targetY = targetY;
        this.target = target;
        this.damage = damage;
        this.hitCount = hitCount;
        this.attackIndex = attackIndex;
        this.callback = callback;
    }

    @Override
    public void run() {
        scene.tweener.getAnimation(fighter.getAdType(), flag).addPanel(targetX, targetY);
        scene.showNpcHarm(target, damage, hitCount, fighter.getAdType(), attackIndex, callback);
    }
}
