/*
 * Listener for the modifier that showExp puts on expLabel. On start it calls b(true) on expLabel;
 * on finish it starts the exp count and attaches a 1.5 b modifier whose StepEndListener receives
 * this callback.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class ScoreRowCallback extends EmptyModifierListener {

    final BattleResultPanel owner;

    ScoreRowCallback(BattleResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onModifierStarted(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
        owner.expLabel.b(true);
    }

    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
        // expText is set to 0 before animateTo receives the panel's level value and 1f.
        owner.expText.setValue(0L);
        owner.expText.b(true);
        owner.expText.animateTo(owner.level, 1f);
        owner.expText.a(new org.anddev.andengine.d.b.b(1.5f, new StepEndListener(this)));
    }
}
