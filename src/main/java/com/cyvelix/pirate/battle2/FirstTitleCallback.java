/*
 * Listener attached to titleLabel in showTitle; when the modifier starts, it calls b(true) on the
 * item that modifier runs on.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class FirstTitleCallback extends EmptyModifierListener {

    final BattleResultPanel owner;

    FirstTitleCallback(BattleResultPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onModifierStarted(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
        pItem.b(true);
    }
}
