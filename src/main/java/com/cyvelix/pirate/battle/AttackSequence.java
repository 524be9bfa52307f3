/*
 * When run, removes the highlight from the fighter's avatar, then switches the battle to a
 * SkillUsingState whose FighterHitRunnable later makes the fighter use its skill.
 */
package com.cyvelix.pirate.battle;

class AttackSequence implements Runnable {

    final BattleClickListener listener;
    private final PlayerFighter fighter;

    AttackSequence(BattleClickListener listener, PlayerFighter fighter) {
        this.listener = listener;
        this.fighter = fighter;
    }

    @Override
    public void run() {
        listener.battle.getScene()
                .getBoard()
                .unhighlightAvatar(listener.battle.getBoard().indexOf(fighter));

        listener.battle.changeState(new SkillUsingState(
                listener.battle, new FighterHitRunnable(this, fighter)));

    }
}
