/*
 * Turns taps on the battle panel into BattleManager target selection and skill prompts.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle2.BattlePanelListener;
import com.cyvelix.pirate.battle2.BattleResultDialog;

import org.anddev.andengine.ext.DebugLog;

class BattleClickListener implements BattlePanelListener {
    final BattleManager battle;

    BattleClickListener(BattleManager battle) {
        this.battle = battle;
    }

    @Override
    public void onBackgroundTap() {
        DebugLog.debug("Battle", "on background clicked!");
        // -1 means no target is selected; a repeat tap on the current target also sets it.
        battle.selectTarget(-1);
    }

    @Override
    public void onFighterTap(NpcFighter npc) {
        DebugLog.debug("Battle", "on npc fighter clicked!" + npc);

        // Dead NPCs are ignored, so a tap never selects one.
        if (npc.isDead())
            return;

        int index = this.battle.getCurrentFight().indexOf(npc);
        // Toggle: with targetIndex 2, tapping the NPC at index 2 clears it to -1, and tapping
        // index 0 selects 0.
        if (index == battle.targetIndex)
            battle.selectTarget(-1);
        else {
            battle.selectTarget(index);
        }
    }

    @Override
    public void onAvatarTap(PlayerFighter fighter) {
        DebugLog.debug("Battle", "on player fighter clicked!" + fighter);
        if (fighter.getActiveSkill() == null)
            return;

        // The tap is ignored unless the skill state allows a cast with the fighter's cooldown and
        // the board's current HP and attack.
        if (!fighter
                .getActiveSkill()
                .getState()
                .canCast(battle, fighter.getSkillCooldown(),
                        battle.getBoard().getCurrentHp(),
                        battle.getBoard().getAttack()))
            return;

        // A castable skill whose state is not ready opens a BattleResultDialog that carries an
        // AttackSequence for this fighter.
        if (!fighter.getActiveSkill().getState().isReady()) {
            new BattleResultDialog(fighter.getActiveSkill(), new AttackSequence(this,
                    fighter))
                    .show(GrandLineApplication.getInstance().getEngine().e());
            return;
        }
    }
}
