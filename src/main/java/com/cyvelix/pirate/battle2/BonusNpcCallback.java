/*
 * Listener for the bonus item's modifier in BattleResultPanel. Its start calls b(true) on
 * bonusNpc, and its finish sets the panel's state to end, so the next touch runs the exit branch.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class BonusNpcCallback extends EmptyModifierListener {

    final BattleResultPanel owner;

    BonusNpcCallback(BattleResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onModifierStarted(org.anddev.andengine.h.a.h modifier, c_2 pEntity) {
        owner.bonusNpc.b(true);
    }

    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h modifier, c_2 pEntity) {
        owner.state = ReplayStage.end;
    }
}
