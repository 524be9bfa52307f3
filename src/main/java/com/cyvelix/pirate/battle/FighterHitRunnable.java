/*
 * Run by the SkillUsingState that AttackSequence creates; makes the fighter use its skill on the
 * battle reached through sequence.listener.
 */
package com.cyvelix.pirate.battle;

class FighterHitRunnable implements Runnable {

    final AttackSequence sequence;
    private final PlayerFighter fighter;

    FighterHitRunnable(AttackSequence sequence, PlayerFighter fighter) {
        this.sequence = sequence;
        this.fighter = fighter;
    }

    @Override
    public void run() {
        fighter.useSkill(sequence.listener.battle);
    }
}
