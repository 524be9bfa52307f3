/*
 * Positive-button handler for the victory dialog from BattleWinState. It keeps the timer and
 * level-up flag produced by the win settlement.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.ui.DialogListener;

class VictoryDialogListener extends DialogListener {

    final BattleWinState state;
    private final BattleManager battle;
    private final ElapsedTimer timer;
    private final boolean leveledUp;

    VictoryDialogListener(BattleWinState state, BattleManager battle,
            ElapsedTimer timer, boolean leveledUp) {
        this.state = state;
        this.battle = battle;
        this.timer = timer;
        this.leveledUp = leveledUp;
    }

    @Override
    public void onPositive(DialogController dialog) {
        // The dialog is closed first; showResult then receives the same timer and flag.
        dialog.close();
        battle.showResult(timer, leveledUp);
    }
}
