/*
 * Listener for passedSprite's modifier in showPassedStep. On start it calls b(true) on the panel's
 * passedSprite; finish is not overridden.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class PassedShowCallback extends EmptyModifierListener {

    final BattleResultPanel owner;

    PassedShowCallback(BattleResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onModifierStarted(org.anddev.andengine.h.a.h modifier, c_2 pEntity) {
        owner.passedSprite.b(true);
    }
}
