/*
 * Ends the last, partial exp-bar animation of CombineProgressPanel: it marks the panel finished
 * and pushes its next scene, so the next touch returns to CombinePanel.
 */
package com.cyvelix.pirate.battle.figure;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class ExpFinishListener extends EmptyModifierListener {
    final CombineProgressPanel panel;

    ExpFinishListener(CombineProgressPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h modifier, c_2 entity) {
        panel.isFinished = true;
        panel.activity.onScenePush(panel.nextScene);
    }
}
