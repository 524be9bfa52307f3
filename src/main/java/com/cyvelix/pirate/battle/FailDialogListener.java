package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.stats.BattleEndReason;
import com.cyvelix.pirate.ui.DialogListener;

/**
 * The positive button ends the battle with battle_failed as the reason.
 */
class FailDialogListener extends DialogListener {

    final BattleFailState state;

    FailDialogListener(BattleFailState state) {
        this.state = state;
    }

    @Override
    public void onPositive(org.anddev.andengine.ext.a_2 dialog) {
        state.getBattle().endBattle(BattleEndReason.battle_failed);
    }
}
