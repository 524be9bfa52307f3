/*
 * Level step of BattleResultPanel's sequence: at modifier start it passes true to b on the panel's
 * levelText, and at the finish it calls showUpgradeStep.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class ToggleListener extends EmptyModifierListener {
    final BattleResultPanel owner;

    ToggleListener(BattleResultPanel panel) {
        owner = panel;
    }

    @Override
    public void onModifierStarted(org.anddev.andengine.h.a.h modifier, c_2 entity) {
        owner.levelText.b(true);
    }

    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h modifier, c_2 entity) {
        this.owner.showUpgradeStep();
    }
}
