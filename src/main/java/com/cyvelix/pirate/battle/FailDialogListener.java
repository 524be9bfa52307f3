/*
 * Positive-button handler for BattleFailState's failure dialog; it asks the BattleManager for the
 * end dialog with the battle_failed reason.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.stats.BattleEndReason;
import com.cyvelix.pirate.ui.DialogListener;

class FailDialogListener extends DialogListener {

    final BattleFailState state;

    FailDialogListener(BattleFailState state) {
        this.state = state;
    }

    @Override
    public void onPositive(DialogController dialog) {
        state.getBattle().showEndDialog(BattleEndReason.battle_failed);
    }
}
