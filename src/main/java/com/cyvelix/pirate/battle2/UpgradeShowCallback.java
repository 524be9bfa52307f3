/*
 * Listener for upgradeSprite's modifier in showUpgradeStep. On start it calls b(true) on the
 * panel's upgradeSprite; finish is not overridden.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class UpgradeShowCallback extends EmptyModifierListener {

    final BattleResultPanel owner;

    UpgradeShowCallback(BattleResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onModifierStarted(org.anddev.andengine.h.a.h modifier, c_2 pEntity) {
        owner.upgradeSprite.b(true);
    }
}
