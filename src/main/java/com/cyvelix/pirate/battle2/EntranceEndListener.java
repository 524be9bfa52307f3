/*
 * Ends the berry count-up step of BattleResultPanel's entrance: when its modifier finishes, it
 * calls showLevel on the panel held by the EntranceListener that created it.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class EntranceEndListener extends EmptyModifierListener {
    final EntranceListener owner;

    EntranceEndListener(EntranceListener listener) {
        owner = listener;
    }

    @Override
    public void onModifierFinished(org.anddev.andengine.h.a.h modifier, c_2 entity) {
        this.owner.owner.showLevel();
    }

}
