/*
 * Plays out a combo step by step. While the count exceeds 1, ShowComboTask runs after a 0.5 delay
 * and calls back with the count minus one; at 1 or below, ToResultTask moves to AutoFightState.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import org.anddev.andengine.ext.DebugLog;

public class ComboState extends BattleState {

    private final int comboCount;

    ComboState(BattleManager battle, int comboCount) {
        super(battle);

        this.comboCount = comboCount;
    }

    void showComboEffect(int comboCount) {
        DebugLog.debug("ComboEffectState", "combo effect ! comboCount = " + comboCount);
        // Entering with 3 runs ShowComboTask at 3 and at 2, then ToResultTask at 1.
        if (comboCount > 1) {
            GrandLineApplication.getInstance().runDelayed(0.5f, new ShowComboTask(this, comboCount));
        } else {
            GrandLineApplication.getInstance().runDelayed(0.5f, new ToResultTask(this));
        }
    }

    @Override
    public boolean isBlocking() {
        return true;
    }

    @Override
    public void onEnter() {
        showComboEffect(comboCount);
    }

    @Override
    public void onExit() {
    }
}
