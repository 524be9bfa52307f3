/*
 * Runs one combo step: boosts the team's pending healing, cancels the combo display, then calls
 * showComboEffect with one less, which ends in AutoFightState at 1.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DebugLog;

class ShowComboTask implements Runnable {

    final ComboState state;
    private final int comboCount;

    ShowComboTask(ComboState state, int comboCount) {
        this.state = state;
        this.comboCount = comboCount;
    }

    @Override
    public void run() {
        DebugLog.debug("ComboEffectState", "do combo effect. comboCount = " + comboCount);
        state.getBattle().getBoard().boostPendingHeal(state.getBattle());
        state.getBattle().getScene().cancelCombo();

        state.showComboEffect(comboCount - 1);
    }
}
