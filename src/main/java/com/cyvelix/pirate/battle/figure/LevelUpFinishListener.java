/*
 * Runs after each full-bar animation. It levels up the shared model, shows the new next-level
 * requirement, clears the bar's font and re-enters updateExp. It does nothing once a skip has
 * already finished the panel, so no level is added twice.
 */
package com.cyvelix.pirate.battle.figure;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class LevelUpFinishListener extends EmptyModifierListener {
    final CombineProgressPanel panel;

    LevelUpFinishListener(CombineProgressPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h modifier, c_2 entity) {
        if (!panel.isFinished) {
            panel.combineModel.levelUp();
            panel.expBar.getFigureSprite().setNextExpNumber(panel.combineModel.getExpToNextLevel());
            panel.expBar.clearFont();
            panel.updateExp();
        }
    }
}
